/*
 * Three-argument callback from the home stage list. It always stops and resets the fragment's
 * shared MediaPlayer, and when the third argument is true it sets the stage's preview URL as the
 * source and prepares it. Nothing here starts playback. Exceptions, checked ones included, reach
 * the caller unchanged.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.meldetra.aiboxing.http.entity.HttpStage;

public final class StagePreviewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> {
    public final HomeFragment fragment;

    public StagePreviewAction(HomeFragment homeFragment) {
        super(3);
        this.fragment = homeFragment;
    }

    @Override
    public kotlin.Unit invoke(Object item, Object position, Object play) {
        try {
            HttpStage httpStage = (HttpStage) item;
            ((Number) position).intValue();
            boolean playPreview = ((Boolean) play).booleanValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpStage, "item");
            HomeFragment homeFragment = this.fragment;
            // reset returns the player to its idle state, which setDataSource needs.
            homeFragment.getMediaPlayer().stop();
            this.fragment.getMediaPlayer().reset();
            if (playPreview) {
                MediaPlayer mediaPlayer = this.fragment.getMediaPlayer();
                Context context = this.fragment.requireContext();
                String previewUrl = httpStage.getPreviewUrl();
                if (previewUrl == null) {
                    // A missing preview URL is parsed as an empty string.
                    previewUrl = "";
                }
                mediaPlayer.setDataSource(context, Uri.parse(previewUrl));
                // prepare blocks the calling thread until the source is ready.
                this.fragment.getMediaPlayer().prepare();
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable, e.g. an IOException from setDataSource, is rethrown as-is,
            // not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the media player's checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so it never fails; the return type lets the caller
        // write throw.
        throw (T) thrown;
    }
}
