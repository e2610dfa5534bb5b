package unnamed;

/** Kotlin's Ref.ObjectRef: V is the element. */
public final class eo2 {
    public Object V;
}
