package unnamed;

/** A decay: motion that starts with a velocity and slows to rest. */
public interface DecaySpec {
}
