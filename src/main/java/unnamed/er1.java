package unnamed;

/**
 * Run when a saved-state registry attaches to its owner V: saving is allowed only between the
 * owner's CREATED and STARTED states.
 */
public final class er1 implements d41 {
    public final byte kind;
    public Object V;

    public er1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        ru2 owner = (ru2) this.V;
        qu2 impl = owner.getSavedStateRegistry().a;
        owner.getLifecycle().addObserver(state -> {
            if (state == nr1.State.STARTED) {
                impl.h = true;
            } else if (state == nr1.State.CREATED) {
                impl.h = false;
            }
        });
        return NoResult.VALUE;
    }
}
