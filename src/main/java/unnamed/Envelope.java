package unnamed;

/** A value held by a binding. */
public class Envelope {
}
