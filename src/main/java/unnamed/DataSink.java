package unnamed;

/** okio's Sink under the name the files give it. */
public interface DataSink extends okio.Sink {
}
