/*
 * Six use-case kinds; their ordinal values follow this declaration order, so reordering the
 * constants changes those values.
 */
package unnamed;

/** The kinds of camera use case, in the order the config factory's branches expect. */
public enum CaptureType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
