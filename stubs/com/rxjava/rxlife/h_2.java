// Stand-in for the lifecycle scope: remembers the activity whose destruction drops the answer.
package com.rxjava.rxlife;

import android.app.Activity;

public class h_2 {

    final Activity activity;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static Object c(Activity activity) {
        return new h_2(activity);
    }
}
