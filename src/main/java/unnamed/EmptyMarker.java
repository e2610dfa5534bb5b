/*
 * Its one constant, NONE, equals nothing but itself.
 */
package unnamed;

public enum EmptyMarker {
    NONE
}
