package app.ui;

import android.widget.ImageView;

public final class ImageBounceRunnable implements Runnable
{
  public final BounceState imageView;

  public ImageBounceRunnable(BounceState paramBounceState)
  {
    this.imageView = paramBounceState;
  }

  // Moves the view up one step, or back to its base position once it has left the top edge.
  @Override
  public final void run()
  {
    BounceState localBounceState = this.imageView;
    ImageView localImageView = localBounceState.view;
    if (localImageView.getY() < 0.0F)
    {
      localBounceState.view.setY(localBounceState.baseY);
      return;
    }
    // The step is baseY*(offset + amplitude/(y/baseY))^power. For example, baseY 100, y 200,
    // offset 0.5, amplitude 0.5 and power 2 give a step of 56.25, so y becomes 143.75.
    localBounceState.view.setY(localBounceState.view.getY() - localBounceState.baseY * (float)Math.pow(localBounceState.offset + localBounceState.amplitude / (localBounceState.view.getY() / localBounceState.baseY), localBounceState.power));
  }
}
