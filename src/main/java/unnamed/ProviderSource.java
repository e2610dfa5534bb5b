package unnamed;

/** What a ProviderRef points at. */
public interface ProviderSource {
}
