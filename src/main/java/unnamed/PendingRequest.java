package unnamed;

/** A request waiting for a surface processor to process it. */
public class PendingRequest {
}
