/*
 * A concrete options type with no settings of its own; its Builder inherits every field and
 * default from the base builder.
 */
package app.pose.detector.options;

import app.pose.detector.PoseDetectorOptionsBase;

public class PoseDetectorOptions extends PoseDetectorOptionsBase {

  public PoseDetectorOptions(Builder optionsBuilder) {
    super(optionsBuilder);
  }

  public static class Builder extends PoseDetectorOptionsBase.OptionsBuilder<Builder> {

  }
}
