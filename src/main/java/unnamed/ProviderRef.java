/*
 * A Handle that keeps one mutable reference to a ProviderSource.
 */
package unnamed;

public final class ProviderRef implements Handle {
    public ProviderSource provider;
}
