package app.ui;

import android.widget.ImageView;

import com.meldetra.aiboxing.MainActivity;

public final class ImageBounceRunnable implements Runnable
{
  public final MainActivity.MovingBoxTask imageView;

  public ImageBounceRunnable(MainActivity.MovingBoxTask paramBounceState)
  {
    this.imageView = paramBounceState;
  }

  // Moves the view up one step, or back to its base position once it has left the top edge.
  @Override
  public final void run()
  {
    MainActivity.MovingBoxTask localBounceState = this.imageView;
    ImageView localImageView = localBounceState.getImageView();
    if (localImageView.getY() < 0.0F)
    {
      localBounceState.getImageView().setY(localBounceState.getScreenHeight());
      return;
    }
    // The step is baseY*(offset + amplitude/(y/baseY))^power, with the task's screen height, speed
    // and acceleration ratios and max scale. For example, baseY 100, y 200, offset 0.5, amplitude
    // 0.5 and power 2 give a step of 56.25, so y becomes 143.75.
    localBounceState.getImageView().setY(localBounceState.getImageView().getY() - localBounceState.getScreenHeight() * (float)Math.pow(localBounceState.getSpeedRatio() + localBounceState.getAccelerationRatio() / (localBounceState.getImageView().getY() / localBounceState.getScreenHeight()), localBounceState.getMaxScale()));
  }
}
