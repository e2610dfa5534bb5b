/*
 * Maps string keys to view models; putting the same key again replaces the earlier model.
 */
package unnamed;

import java.util.HashMap;

/** The view models of one owner, by key. */
public final class ModelStore {
    public final HashMap<String, ViewModel> models = new HashMap<>();
}
