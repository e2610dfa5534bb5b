/*
 * Maps a name to an object; the type of the result is left to callers.
 */
package unnamed;

/** Resolves a name to its value. */
public interface Resolver {
    Object resolve(String name);
}
