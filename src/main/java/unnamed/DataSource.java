package unnamed;

/** okio's Source under the name the files give it. */
public interface DataSource extends okio.Source {
}
