package tai.hljh.meeting.view;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.b;

public class DialogHelper {

    /** Shows a dialog with the title, the text and a close button. */
    public static void showContentDialog(Activity activity, String title, String text) {
        new b.b_2(activity).t(title).A(text).c("确定", (dialog, index) -> dialog.dismiss()).u();
    }
}
