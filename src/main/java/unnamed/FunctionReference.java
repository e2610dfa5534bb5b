/*
 * Abstract base describing a reference to a named function of an owner class, with arity and flags
 * stored. Equality and hashing use only owner, name and signature, so references that differ in
 * arity or flags still compare equal, and hashCode agrees with that equality.
 */
package unnamed;

/**
 * Stand-in for kotlin's FunctionReferenceImpl (which javac cannot combine with a typed Function2):
 * a reference to a named function of an owner class, equal to another reference to the same one.
 */
public abstract class FunctionReference {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FunctionReference)) return false;
        FunctionReference other = (FunctionReference) o;
        // The instanceof check lets instances of different subclasses equal each other.
        return owner.equals(other.owner) && name.equals(other.name) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        // E.g. name foo gives "function foo (Kotlin reflection is not available)".
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
