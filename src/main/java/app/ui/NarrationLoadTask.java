/*
 * Runnable that loads the narration_ensure_body_in_screen.mp3 asset into the activity's SoundPool,
 * if a pool exists. Any failure, including the checked IOException from openFd, is rethrown
 * unchanged through sneakyThrow.
 */
package app.ui;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.meldetra.aiboxing.PitchAdjust;

public final class NarrationLoadTask implements Runnable {
    public final PitchAdjust activity;

    public NarrationLoadTask(PitchAdjust pitchAdjust) {
        this.activity = pitchAdjust;
    }

    @Override
    public final void run() {
        try {
            PitchAdjust pitchAdjust = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pitchAdjust, "this$0");
            SoundPool soundPool = pitchAdjust.getSoundPool();
            // A null pool means nothing is loaded, and run returns quietly.
            if (soundPool != null) {
                AssetFileDescriptor narration = pitchAdjust.getAssets().openFd("narration_ensure_body_in_screen.mp3");
                // Loads with priority 0. The sample id returned by load is not kept, so nothing
                // here plays the sound.
                soundPool.load(narration, 0);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as those from openFd without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is and
        // the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
