/*
 * One method; each implementation decides where the time comes from.
 */
package unnamed;

/** A source of the current time in microseconds. */
public interface Clock {
    long now();
}
