// Stand-in for ButterKnife's short-named typed lookup; hands on to Utils.findRequiredViewAsType.
package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c {
    private c() {
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
