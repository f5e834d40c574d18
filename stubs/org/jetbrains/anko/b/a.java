// Stand-in for anko's internal intent helper: puts each String, Integer or Boolean pair as an extra and starts the activity.
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class a {
    private a() {
    }

    public static void c(Context ctx, Class<? extends Activity> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, cls);
        for (Pair<String, ?> pair : params) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            // Only String, Integer and Boolean values are accepted; anko also takes longs, floats,
            // arrays, Serializable and Parcelable values.
            if (value instanceof String) intent.putExtra(key, (String) value);
            else if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
            else throw new IllegalArgumentException("Intent extra " + key + " is not a String, Integer or Boolean");
        }
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
