package app.ui;

import android.widget.ImageView;

import com.meldetra.aiboxing.MainActivity;

public final class ImageBounceRunnable implements Runnable
{
  public final MainActivity.MovingBoxTask movingBoxTask;

  public ImageBounceRunnable(MainActivity.MovingBoxTask movingBoxTask)
  {
    this.movingBoxTask = movingBoxTask;
  }

  // Moves the view up one step, or back to its base position once it has left the top edge.
  @Override
  public final void run()
  {
    MainActivity.MovingBoxTask box = this.movingBoxTask;
    ImageView imageView = box.getImageView();
    if (imageView.getY() < 0.0F)
    {
      box.getImageView().setY(box.getScreenHeight());
      return;
    }
    // The step is baseY*(offset + amplitude/(y/baseY))^power, with the task's screen height, speed
    // and acceleration ratios and max scale. For example, baseY 100, y 200, offset 0.5, amplitude
    // 0.5 and power 2 give a step of 56.25, so y becomes 143.75.
    box.getImageView().setY(box.getImageView().getY() - box.getScreenHeight() * (float)Math.pow(box.getSpeedRatio() + box.getAccelerationRatio() / (box.getImageView().getY() / box.getScreenHeight()), box.getMaxScale()));
  }
}
