/*
 * Begins with the class's simple name and an opening brace. add appends name=value pairs with ", "
 * before all but the first. toString appends the closing brace to a copy, so it can be called
 * repeatedly.
 */
package unnamed;

/** Builds "Name{a=1, b=2}" for an object. */
public final class ToStringBuilder {
    private final StringBuilder text;
    private boolean first = true;

    public ToStringBuilder(Object instance) {
        this.text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
    }

    /**
     * The value comes first and the name second. A null value prints as null.
     */
    public ToStringBuilder add(Object value, String name) {
        if (!this.first) this.text.append(", ");
        this.first = false;
        this.text.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return this.text.toString() + '}';
    }
}
