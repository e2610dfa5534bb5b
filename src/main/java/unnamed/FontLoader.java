/*
 * Single-method contract: start loading, then report through a LoaderCallback.
 */
package unnamed;

/** Loads a font and tells the callback the outcome. */
public interface FontLoader {
    void load(LoaderCallback callback);
}
