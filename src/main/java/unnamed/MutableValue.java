package unnamed;

/** Stand-in for Compose's MutableState. mutableStateOf's state under another name. */
public class MutableValue extends MutableState {
    public MutableValue(Object value) {
        super(value);
    }
}
