package unnamed;

/** A value holder whose writes its readers observe. */
public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
