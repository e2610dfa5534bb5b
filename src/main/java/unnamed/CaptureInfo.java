/*
 * A single accessor for the tag bundle recorded with a captured image.
 */
package unnamed;

/** What the camera recorded with an image: its tags, among them the request's key. */
public interface CaptureInfo {
    TagMap tagBundle();
}
