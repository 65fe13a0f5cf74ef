package app.ui;

import android.media.SoundPool;

// Plays each sound as soon as it has finished loading.
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
  /**
   * Holds no state, so one shared instance serves every pool.
   */
  public static final SoundLoadListener INSTANCE = new SoundLoadListener();

  @Override
  public final void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
    // Plays at full volume on both channels, with no loop and at normal rate.
    soundPool.play(sampleId, 1, 1, 0, 0, 1);
  }
}
