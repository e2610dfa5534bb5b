/*
 * Reports the end of a list request through one of two methods.
 */
package unnamed;

import java.util.List;

/** Told either the list a request produced or the error that ended it. */
public interface ListCallback {
    void onResult(List result);

    void onError(Throwable error);
}
