/*
 * Wraps an int code that identifies an element's accessibility role.
 */
package unnamed;

/**
 * Stand-in for Compose's Role: the accessibility role of an element (0 Button, 1 Checkbox,
 * 2 Switch, 3 RadioButton, 4 Tab, 5 Image).
 */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
