/*
 * Holds the session whose events listeners hear about; it starts null.
 */
package unnamed;

/** Holds the encoder session whose events are told to listeners. */
public class QueueHolder {
    public CaptureSession session;
}
