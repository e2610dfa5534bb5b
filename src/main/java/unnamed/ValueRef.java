package unnamed;

/** Kotlin's Ref.ObjectRef under the name CallSetupLambda gives it: a value shared with a lambda. */
public final class ValueRef {
    public Object value;
}
