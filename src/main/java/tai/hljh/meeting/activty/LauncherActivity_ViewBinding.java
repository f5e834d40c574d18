/*
 * Binds LauncherActivity's splash container from the inflated view. The lookup is required, so a
 * layout without the splash_container id fails when binding runs.
 */
package tai.hljh.meeting.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tai.hljh.meeting.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View view) {
    target.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
