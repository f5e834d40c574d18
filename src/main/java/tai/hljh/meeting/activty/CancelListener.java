/*
 * Dialog action handler that only dismisses the dialog it belongs to, shared as one stateless
 * instance.
 */
package tai.hljh.meeting.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

final class CancelListener implements c.b {
  public static final CancelListener INSTANCE = new CancelListener();

  @Override
  public final void a(b dialog, int index) {
    dialog.dismiss();
  }
}
