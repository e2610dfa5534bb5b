/*
 * Holds the consumer that is called once per captured image; it is fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

/** Where captured images go next: the edge that takes each image with its request. */
public final class CaptureOutput {
    public final Consumer<CaptureInput> imageEdge;

    public CaptureOutput(Consumer<CaptureInput> imageEdge) {
        this.imageEdge = imageEdge;
    }
}
