package unnamed;

/** Where values come from. */
public interface Source {
}
