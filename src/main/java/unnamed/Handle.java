package unnamed;

/** A handle the owner keeps to what it holds; ProviderRef is one. */
public interface Handle {
}
