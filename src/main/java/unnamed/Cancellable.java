package unnamed;

/** A two-way byte stream that can be cancelled (okio's Socket, with its source and sink as methods). */
public interface Cancellable {
    void cancel();

    DataSource inputSource();

    DataSink outputSink();
}
