/*
 * Immutable holder whose only field, loader, is fixed at construction.
 */
package unnamed;

/** A font provider found on the device, with the loader that reads its font. */
public class FontResult {
    public final FontLoader loader;

    public FontResult(FontLoader loader) {
        this.loader = loader;
    }
}
