/*
 * The codec operations an encoder session needs: stop, flush and release.
 */
package unnamed;

/** The calls an encoder session makes on its media codec. */
public interface MediaCodecControl {
    void stop();

    void flush();

    void release();
}
