// Stand-in for EasyVideoPlayer 0.3.x (com.afollestad.easyvideoplayer.EasyVideoPlayer): a FrameLayout that
// plays a video Uri with the framework MediaPlayer on a SurfaceView. setSource prepares the player and
// reports onPreparing, onPrepared or onError to the callback; a tap plays or pauses, as the real player's
// play button does; the player is released when the view leaves its window.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class EasyVideoPlayer extends FrameLayout {

    private Uri source;
    private EasyVideoCallback callback;
    private MediaPlayer player;
    private boolean prepared;
    private SurfaceHolder surfaceHolder;

    public EasyVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In this stub the video goes to a SurfaceView, while the real EasyVideoPlayer draws it on
        // a TextureView.
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    /** Replaces any current video and prepares the new one. */
    public void setSource(Uri source) {
        this.source = source;
        prepare();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void start() {
        if (player == null || !prepared) {
            return;
        }
        player.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }

    public void pause() {
        if (player == null || !isPlaying()) {
            return;
        }
        player.pause();
        if (callback != null) {
            callback.onPaused(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    private void prepare() {
        releasePlayer();
        if (source == null) {
            return;
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != player) {
                    return;
                }
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(EasyVideoPlayer.this);
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mp == player && callback != null) {
                    callback.onBuffering(percent);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == player && callback != null) {
                    callback.onCompletion(EasyVideoPlayer.this);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp != player || what == -38) {
                    // -38 (a call in the wrong state) is reported spuriously by some devices.
                    return false;
                }
                String message = "Preparation/playback error (" + what + "): ";
                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_IO:
                        message += "I/O error";
                        break;
                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                        message += "Malformed";
                        break;
                    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        message += "Not valid for progressive playback";
                        break;
                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                        message += "Server died";
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        message += "Timed out";
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        message += "Unsupported";
                        break;
                    default:
                        message += "Unknown error";
                        break;
                }
                throwError(new Exception(message));
                return false;
            }
        });
        if (callback != null) {
            callback.onPreparing(this);
        }
        try {
            mediaPlayer.setDataSource(getContext(), source);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            throwError(e);
        }
    }

    private void releasePlayer() {
        prepared = false;
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            old.release();
        }
    }

    private void throwError(Exception e) {
        if (callback != null) {
            callback.onError(this, e);
        } else {
            throw new RuntimeException(e);
        }
    }
}
