/*
 * Builds a PoseDetectorImpl for each options object passed to a, reusing the i_2 context held
 * since construction; an argument that is not a PoseDetectorOptionsBase makes the cast throw
 * ClassCastException.
 */
package app.pose.detector.factory;

import d.e.a.b.f.l.qb;
import d.e.e.a.d.e_2;
import d.e.e.a.d.i_2;

import app.pose.detector.PoseDetectorOptionsBase;

public final class PoseDetectorFactory extends e_2 {

  public final i_2 context;

  public PoseDetectorFactory(i_2 ctx) {
    context = ctx;
  }

  @Override
  public final Object a(Object objectWrapper) {
    PoseDetectorOptionsBase options = (PoseDetectorOptionsBase) objectWrapper;
    return new PoseDetectorImpl(context, options, qb.a("pose-detection-common"));
  }
}
