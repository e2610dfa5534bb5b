/*
 * Wraps one template type int, fixed at construction, as an immutable value.
 */
package unnamed;

/** A capture config reduced to its template type (CameraDevice.TEMPLATE_*). */
public final class CaptureTemplate {
    public final int templateType;

    public CaptureTemplate(int templateType) {
        this.templateType = templateType;
    }
}
