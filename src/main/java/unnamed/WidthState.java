package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Compose's SaveableStateHolderImpl: the keyed items' saved states; density is
 * the parent registry, set on each composition.
 */
public final class WidthState {
    public static final Saver SAVER = Savers.create(
            (scope, holder) -> ((WidthState) holder).savedStates.isEmpty() ? null
                    : new LinkedHashMap<>(((WidthState) holder).savedStates),
            saved -> new WidthState((Map<Object, Map<String, java.util.List<Object>>>) saved));

    public DensityScope density;
    public final Map<Object, Map<String, java.util.List<Object>>> savedStates;

    public WidthState() {
        this(new LinkedHashMap<>());
    }

    public WidthState(Map<Object, Map<String, java.util.List<Object>>> savedStates) {
        this.savedStates = new LinkedHashMap<>(savedStates);
    }
}
