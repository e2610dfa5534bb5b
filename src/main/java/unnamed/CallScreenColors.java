/*
 * Packed call-screen colours: each ARGB value sits in the high 32 bits, and the low 32 bits are
 * zero.
 */
package unnamed;

/** The call screen's colours: answer green and hang-up red, packed. */
public abstract class CallScreenColors {
    public static final long answer = 0xFF2E7D32L << 32;
    public static final long hangUp = 0xFFD32F2FL << 32;
}
