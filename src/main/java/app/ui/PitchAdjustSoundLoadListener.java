/*
 * One shared, stateless listener that plays each sample as soon as SoundPool reports it loaded.
 */
package app.ui;

import android.media.SoundPool;


public final class PitchAdjustSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public static final PitchAdjustSoundLoadListener INSTANCE = new PitchAdjustSoundLoadListener();

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // status is not checked. The sample plays at full volume on both channels, with priority
        // 0, no loop and normal rate.
        soundPool.play(sampleId, 1.0F, 1.0F, 0, 0, 1.0F);
    }
}
