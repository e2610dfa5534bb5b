/*
 * Declares one operation, unbind, for holders that can release their binding.
 */
package unnamed;

/** A holder of a binding that can drop it. */
public abstract class BindingBase {
    public abstract void unbind();
}
