package com.to.tosdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The coin video's player: plays the ad's video, tells its listener when it starts, ends the
 * first time, loops after that, or fails; keeps its place across pause and resume.
 */
public class VideoPlayer extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface VideoListener {
        void onStart();

        void onLoop();

        void onEnd();

        void onError();
    }

    public VideoListener videoListener;
    public boolean completed;
    public int pausedPosition;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public void playVideo(String url) {
        completed = false;
        setVideoURI(Uri.parse(url));
        start();
    }

    public void pausePlayback() {
        pausedPosition = getCurrentPosition();
        pause();
    }

    public void resumePlayback() {
        if (pausedPosition > 0) {
            seekTo(pausedPosition);
            start();
            pausedPosition = 0;
        }
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (videoListener != null) {
            videoListener.onStart();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (videoListener != null) {
            if (completed) {
                videoListener.onLoop();
            } else {
                videoListener.onEnd();
            }
        }
        completed = true;
        start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (videoListener != null) {
            videoListener.onError();
        }
        return true;
    }
}
