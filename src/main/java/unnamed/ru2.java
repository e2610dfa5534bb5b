package unnamed;

/** Owns a lifecycle and a saved-state registry. */
public interface ru2 {
    nr1 getLifecycle();

    ou2 getSavedStateRegistry();
}
