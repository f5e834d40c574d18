// Stand-in for the video player view: a framework VideoView with a controller and a full-screen mode.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private boolean playing;
    private boolean fullScreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Keeps touches from reaching the screen below while in full screen.
        setClickable(true);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlaying(false);
            }
        });
    }

    /** Kept for the callers; the framework VideoView has one kind of player, so the type is not used. */
    public void setPlayerType(int playerType) {
    }

    /** Sets the video source. */
    public void l(String url, Map<String, String> headers) {
        if (headers == null) videoView.setVideoURI(Uri.parse(url));
        else videoView.setVideoURI(Uri.parse(url), headers);
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayingChanged(playing);
    }

    /** Plays and becomes the manager's current player. */
    public void start() {
        f_2.a().setCurrent(this);
        videoView.start();
        setPlaying(true);
    }

    void pause() {
        videoView.pause();
        setPlaying(false);
    }

    boolean isPlaying() {
        return playing;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        if (controller != null) controller.onPlayingChanged(playing);
    }

    void release() {
        videoView.stopPlayback();
        setPlaying(false);
    }

    /** True while in full screen. */
    public boolean b() {
        return fullScreen;
    }

    /** Leaves full screen; true if it was in full screen. */
    public boolean c() {
        if (!fullScreen) return false;
        fullScreen = false;
        moveTo(normalParent, normalIndex, normalParams);
        normalParent = null;
        normalParams = null;
        return true;
    }

    /** Moves the player over the whole content area of its window. */
    void enterFullScreen() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (fullScreen || content == null) return;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        fullScreen = true;
        moveTo(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Re-parents the player; the surface is made anew, so playback resumes where it was. */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        int position = videoView.getCurrentPosition();
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        videoView.seekTo(position);
        if (playing) videoView.start();
        if (controller != null) controller.onFullScreenChanged(fullScreen);
    }
}
