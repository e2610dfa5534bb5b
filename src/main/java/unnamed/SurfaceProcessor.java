/*
 * Receives its input request and its output surfaces, and release ends its work.
 */
package unnamed;

/** Processes an input surface into output surfaces. */
public interface SurfaceProcessor {
    void onInputSurface(SurfaceRequest request);

    void onOutputSurface(SurfaceOutput output);

    void release();
}
