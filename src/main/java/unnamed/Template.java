/*
 * Wraps one int that is accepted without checks. DEFAULT is built with 1.
 */
package unnamed;

/** The request template a parameter update is sent with (CameraDevice.TEMPLATE_*). */
public final class Template {
    public static final Template DEFAULT = new Template(1);

    public final int value;

    public Template(int value) {
        this.value = value;
    }
}
