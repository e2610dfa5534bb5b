package unnamed;

/** The arguments of a shared-element transition. */
public class TransitionArgs {
    public boolean isPop;
}
