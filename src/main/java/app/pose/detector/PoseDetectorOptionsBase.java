/*
 * Holds pose detector settings copied from a builder and converts them into the option object
 * returned by toNativeOptions. The constructor reads the builder's public, mutable fields once, so
 * later changes to a builder do not affect an instance already built. equals and hashCode both use
 * the concrete class, the mode, the model flag and both model paths. Because the class is part of
 * the comparison, two option sets from different subclasses never match, even when every field is
 * the same.
 */
package app.pose.detector;

import androidx.annotation.RecentlyNonNull;

import d.e.a.b.f.l.c2;
import d.e.a.b.f.l.q9;
import d.e.a.b.f.l.r9;
import d.e.a.b.f.l.s9;
import d.e.a.b.f.l.t3;
import d.e.a.b.f.l.t9;
import d.e.a.b.f.l.u5;

import java.util.Arrays;

import javax.annotation.Nullable;

public abstract class PoseDetectorOptionsBase {

  /** Detection mode; 1 selects stream mode, any other value single images. */
  public final int detectorMode;

  /** Whether the fast models are used instead of the accurate ones. */
  public final boolean areFastModels;

  /**
   * Not read by toNativeOptions; here it is only compared, hashed and printed.
   */
  public final String personModelPath;

  public final String landmarkModelPath;

  public PoseDetectorOptionsBase(@RecentlyNonNull OptionsBuilder<?> optionsBuilder) {
    this.detectorMode = optionsBuilder.detectorMode;
    this.areFastModels = optionsBuilder.areFastModels;
    String personModelPath = optionsBuilder.personModelPath;
    c.w.a.i(personModelPath, "personModelPath cannot be null");
    this.personModelPath = personModelPath;
    String landmarkModelPath = optionsBuilder.landmarkModelPath;
    c.w.a.i(landmarkModelPath, "landmarkModelPath cannot be null");
    this.landmarkModelPath = landmarkModelPath;
  }

  /**
   * Only the mode and the model flag reach the result; the two paths are not part of it.
   */
  public final t9 toNativeOptions() {
    q9 nativeOptions = new q9();
    // Example: the builder default of 1 gives STREAM, while 0, 2 or any other value gives
    // SINGLE_IMAGE.
    nativeOptions.a = detectorMode == 1 ? r9.STREAM : r9.SINGLE_IMAGE;
    // The one flag is written to both b and c, so the two fields always hold the same model type.
    s9 modelType = areFastModels ? s9.FAST : s9.ACCURATE;
    nativeOptions.b = modelType;
    nativeOptions.c = modelType;
    return new t9(nativeOptions);
  }

  @Override
  public int hashCode() {
    // The trailing null keeps a fixed slot in the hashed array, just as equals ends with a
    // null-to-null comparison; both methods use the same fields, so equal objects hash the same.
    return Arrays.hashCode(
        new Object[] {
          getClass(), detectorMode, areFastModels, personModelPath, landmarkModelPath, null
        });
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    u5 helper =
        new u5("PoseDetectorOptionsBase");
    String modeString = String.valueOf(detectorMode);
    t3 modeValue = new c2();
    helper.b.c = modeValue;
    helper.b = modeValue;
    modeValue.b = modeString;
    modeValue.a = "detectorMode";
    String fastString = String.valueOf(areFastModels);
    t3 fastValue = new c2();
    helper.b.c = fastValue;
    helper.b = fastValue;
    fastValue.b = fastString;
    fastValue.a = "areFastModels";
    helper.a("personModelPath", personModelPath);
    helper.a("landmarkModelPath", landmarkModelPath);
    // executor is always given a null value, so it appears in the text without a setting behind
    // it.
    helper.a("executor", null);
    return helper.toString();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PoseDetectorOptionsBase)) {
      return false;
    }
    PoseDetectorOptionsBase baseOptionsBuilder = (PoseDetectorOptionsBase) o;
    // The runtime class must match exactly; a shared base type is not enough.
    return getClass().equals(baseOptionsBuilder.getClass())
        && detectorMode == baseOptionsBuilder.detectorMode
        && areFastModels == baseOptionsBuilder.areFastModels
        && c.w.a.D(personModelPath, baseOptionsBuilder.personModelPath)
        && c.w.a.D(landmarkModelPath, baseOptionsBuilder.landmarkModelPath)
        && c.w.a.D(null, null);
  }

  /**
   * The self-referencing type parameter lets each subclass name its own builder type, as
   * PoseDetectorOptions.Builder does.
   */
  public abstract static class OptionsBuilder<T extends OptionsBuilder<T>> {
    /**
     * Defaults: mode 1, which maps to STREAM; areFastModels false, which maps to ACCURATE; both
     * paths null.
     */
    public int detectorMode = 1;
    public boolean areFastModels;
    public String personModelPath;
    public String landmarkModelPath;
  }
}
