// Stand-in for anko's internal intent helper: puts each pair as an extra and starts the activity.
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class a {
    private a() {
    }

    public static void c(Context ctx, Class<? extends Activity> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, cls);
        for (Pair<String, ?> pair : params) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) intent.putExtra(key, (Serializable) null);
            else if (value instanceof String) intent.putExtra(key, (String) value);
            else if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
            else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
            else if (value instanceof Double) intent.putExtra(key, (double) (Double) value);
            else if (value instanceof Float) intent.putExtra(key, (float) (Float) value);
            else if (value instanceof CharSequence) intent.putExtra(key, (CharSequence) value);
            else if (value instanceof Bundle) intent.putExtra(key, (Bundle) value);
            else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
            else if (value instanceof Serializable) intent.putExtra(key, (Serializable) value);
            else throw new IllegalArgumentException("Intent extra " + key + " has wrong type "
                        + value.getClass().getName());
        }
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
