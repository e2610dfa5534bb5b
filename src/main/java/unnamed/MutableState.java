package unnamed;

/** A value holder whose writes its readers observe (the Compose stand-in's state). */
public class MutableState {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        value = newValue;
    }
}
