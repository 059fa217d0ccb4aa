/*
 * Video page for the media pager: fills the content area with an EasyVideoPlayer whose source is
 * the file named by the item's identifier, and registers itself as the player's callback. Playback
 * is paused when the fragment pauses or when the pager reports that the page is no longer visible
 * to the user.
 */
package com.mitavio.booster.presentation.whatsApp.fragments;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.mitavio.booster.R;

import java.io.File;

public class VideoPageFragment extends WhatsAppBaseFragment implements com.afollestad.easyvideoplayer.EasyVideoCallback {
    EasyVideoPlayer videoPlayer;

    @Override
    protected void inflateContent(ViewGroup container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.whatsapp_pager_video_item, container, true);
        videoPlayer = (EasyVideoPlayer) container.findViewById(R.id.evpPlayer);
        videoPlayer.setCallback(this);
        // The source is set as soon as the view is built, so a page the user has not reached yet
        // already has its video assigned.
        videoPlayer.setSource(Uri.fromFile(new File(mediaItem.identifier())));
    }


    @Override
    public void onPause() {
        super.onPause();
        // videoPlayer stays null until onCreateView has run inflateContent; only a player that is
        // playing is paused.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, while videoPlayer is still null,
        // so the null check is needed here as well.
        if (!isVisibleToUser && videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onBuffering(int progress) {

    }

}
