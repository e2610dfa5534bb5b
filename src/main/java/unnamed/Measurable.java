/*
 * One method: measure a child under packed constraints and get back its Placeable.
 */
package unnamed;

/** Stand-in for Compose's Measurable: measures with the packed constraints. */
public interface Measurable {
    Placeable measure(long constraints);
}
