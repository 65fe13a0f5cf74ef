/*
 * When a media clip finishes, resets the player and clears the stage list's playing position, so
 * no stage stays marked as playing.
 */
package app.ui;

import android.media.MediaPlayer;

import app.ui.adapter.HttpStageAdapter;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final HomeFragment fragment;

    public MediaCompletionListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        HomeFragment homeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // reset returns the player to its idle state. It needs a new data source before it can
        // play again.
        mediaPlayer.reset();
        ((HttpStageAdapter) homeFragment.getStageAdapter()).setPlayingPosition(-1);
    }
}
