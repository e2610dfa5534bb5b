/*
 * A cancellable byte stream that exposes an okio Source to read from and a Sink to write to.
 */
package unnamed;

import okio.Sink;
import okio.Source;

/** A two-way byte stream that can be cancelled (okio's Socket, with its source and sink as methods). */
public interface Cancellable {
    void cancel();

    Source inputSource();

    Sink outputSink();
}
