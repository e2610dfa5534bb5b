/*
 * Tracks one attempt at a picture request, holding the request, its manager and a completer made
 * for this attempt; markFinished passes StateChecks only while completed is still false, so
 * finishing twice fails that check.
 */
package unnamed;

/**
 * One pass of a picture request: set aborted or completed once; its completer completes the
 * capture future.
 */
public final class PictureCallback {
    public final PictureRequest request;
    public final TakePictureManager manager;
    public final Completer completer = new Completer();
    public boolean aborted;
    public boolean completed;

    public PictureCallback(PictureRequest request, TakePictureManager manager) {
        this.request = request;
        this.manager = manager;
    }

    public void markFinished() {
        StateChecks.check("The callback can only complete once.", !completed);
        completed = true;
    }
}
