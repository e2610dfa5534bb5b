/*
 * mode starts at -1, and each build makes a new CaptureTemplate from whatever mode holds at that
 * moment.
 */
package unnamed;

/** Builds a CaptureTemplate; mode is the template type. */
public final class ModeBuilder {
    public final byte kind;
    public int mode = -1;

    public ModeBuilder(byte kind) {
        this.kind = kind;
    }

    public CaptureTemplate build() {
        return new CaptureTemplate(this.mode);
    }
}
