/*
 * The two states of an encoder input: accepting data or not.
 */
package unnamed;

/** Whether an encoder input accepts data. */
public enum ProviderState {
    ACTIVE,
    INACTIVE
}
