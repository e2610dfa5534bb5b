package unnamed;

import java.util.Collections;

/**
 * Stand-in for compiled factory lambdas chosen by kind; kind 2 makes a new, empty
 * PaddingState.
 */
public final class PaddingFactory implements ValueProvider {
    public final byte kind;
    public DensityScope density;
    public WidthState widthState;

    public PaddingFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return kind == 2 ? new PaddingState(density, Collections.emptyMap(), widthState) : null;
    }
}
