package unnamed;

/** A handler run on a click or a prompt's result: a Function0. */
public interface ClickHandler extends d41 {
}
