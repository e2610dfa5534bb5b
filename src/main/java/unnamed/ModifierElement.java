/*
 * A modifier described by a name and arguments, with value equality: equal descriptions compare
 * equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

/** Stand-in: one modifier element kept as a plain value, its name and arguments (also a ChainableModifier). */
public class ModifierElement implements Modifier {
    public final String name;
    public final Object[] args;

    public ModifierElement(String name, Object... args) {
        this.name = name;
        this.args = args;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares the arguments with equals, one level deep, so nested arrays match
        // only when they are the same instance.
        return o instanceof ModifierElement && name.equals(((ModifierElement) o).name)
                && Arrays.equals(args, ((ModifierElement) o).args);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        // Renders like a call: the name padding with arguments 4 and 8 gives padding(4, 8).
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(args[i]);
        }
        return sb.append(')').toString();
    }
}
