/*
 * Holds one Envelope in a public field, and unbind clears it to null.
 */
package unnamed;

public final class BindingHolder extends BindingBase {
    public Envelope binding;

    @Override
    public final void unbind() {
        this.binding = null;
    }
}
