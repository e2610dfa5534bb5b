package unnamed;

/** Stand-in: a fill-max-size modifier element (width, height or both). */
public final class yv0 extends ModifierElement {
    yv0(String name) {
        super(name, 1.0f);
    }
}
