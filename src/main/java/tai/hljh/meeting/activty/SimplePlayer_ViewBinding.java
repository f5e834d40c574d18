/*
 * Binds the three views SimplePlayer declares with @BindView: each is looked up in source by id,
 * checked against the expected type and stored in the target's field. findRequiredViewAsType
 * throws when a view is missing or of another type, so the layout must contain all three ids.
 */
package tai.hljh.meeting.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import tai.hljh.meeting.R;

public class SimplePlayer_ViewBinding implements Unbinder {
    public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player,
                "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView,
                "field 'bannerView'", ViewGroup.class);
    }
}
