// Stand-in for QMUI's display helper: dp to px.
package g.d.a.p;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static int a(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
