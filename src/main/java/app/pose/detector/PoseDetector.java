/*
 * Declares a detector that turns one pose input into a g_2 of PoseResults and, as a lifecycle
 * observer, has close called on ON_DESTROY.
 */
package app.pose.detector;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import d.e.a.b.i.g_2;

import java.io.Closeable;

public interface PoseDetector extends Closeable, LifecycleObserver {

  g_2<PoseResults> detect(@RecentlyNonNull d.e.e.b.a.a poseInput);

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
