package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes one step icon's view from stepLayout.
 */
public final class StepRemoveRunnable implements Runnable {
    public final StepLayoutConfig owner;
    public final StepIcon step;


    @Override
    public final void run() {
        StepLayoutConfig owner = this.owner;
        StepIcon step = this.step;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(step, "$step");
        // Removing a view that is not a child does nothing.
        owner.stepLayout.removeView(step.imageView);
    }

    public StepRemoveRunnable(StepLayoutConfig owner, StepIcon step) {
        this.owner = owner;
        this.step = step;
    }
}
