/*
 * Wires a DigitalActivity to its inflated layout: it looks up the top bar, list, time label and
 * two banner frames, stores them in the activity's fields, then routes clicks from three buttons
 * into the activity's onClick. Butter Knife's required lookups throw when an id is absent, so the
 * layout must contain all eight ids (topbar, list, time, bannerView, bannerView2, pre, start,
 * next) or binding fails when the activity is created.
 */
package tai.hljh.meeting.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.hljh.meeting.R;

public class DigitalActivity_ViewBinding implements Unbinder {
  public DigitalActivity_ViewBinding(final DigitalActivity target, View view) {
    // The string argument only names the field in the error raised when the id is missing from the
    // view.
    target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'",
        QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    // The pre, start and next buttons all call onClick with the clicked view, so one handler
    // serves all three. The debouncing listener drops rapid repeat taps.
    View view2 = Utils.findRequiredView(view, R.id.pre, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.start, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.next, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
