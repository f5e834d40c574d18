// Stand-in for ButterKnife's binding helpers: required-view lookups that fail loudly.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // Names the view by its raw ID only, where ButterKnife adds its resource name.
            throw new IllegalStateException("Required view with ID " + id + " for " + who
                    + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type: "
                    + view.getClass().getName() + " is not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}
