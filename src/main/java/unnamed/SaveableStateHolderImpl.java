/*
 * Holds one saved-state map per keyed item. Its Saver saves a copy of the outer map, or null when
 * it is empty, and restores by building a new holder. The constructor copies the map it is given,
 * so later changes on either side are not shared. density is the parent registry and is assigned
 * from outside.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Compose's SaveableStateHolderImpl: the keyed items' saved states; density is
 * the parent registry, set on each composition.
 */
public final class SaveableStateHolderImpl {
    public static final Saver SAVER = SaverKt.create(
            (scope, holder) -> ((SaveableStateHolderImpl) holder).savedStates.isEmpty() ? null
                    : new LinkedHashMap<>(((SaveableStateHolderImpl) holder).savedStates),
            saved -> new SaveableStateHolderImpl((Map<Object, Map<String, java.util.List<Object>>>) saved));

    public DensityScope density;
    public final Map<Object, Map<String, java.util.List<Object>>> savedStates;

    public SaveableStateHolderImpl() {
        this(new LinkedHashMap<>());
    }

    public SaveableStateHolderImpl(Map<Object, Map<String, java.util.List<Object>>> savedStates) {
        this.savedStates = new LinkedHashMap<>(savedStates);
    }
}
