/*
 * Holds one shared Dp, computed once when the class loads.
 */
package unnamed;

public abstract class DefaultDp {
  /**
   * The shared default is whatever JpegEncoder.fromInt gives for zero.
   */
  public static final Dp DEFAULT_VALUE = JpegEncoder.fromInt(0);
}
