/*
 * Binds FeedbackActivity's top bar and two text fields from the inflated view and routes
 * submit-button clicks to onViewClick. Each lookup is required, so the layout must hold all four
 * ids. The debouncing listener drops rapid repeat taps.
 */
package tai.hljh.meeting.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.hljh.meeting.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    target.etphonenum = Utils.findRequiredViewAsType(view, R.id.etphonenum, "field 'etphonenum'", EditText.class);
    // The string only names the bound method in the error raised if the id is missing.
    View view2 = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
