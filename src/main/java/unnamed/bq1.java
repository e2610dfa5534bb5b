package unnamed;

/** A lazy list's item provider: a its state, b its content, c its item scope, d its key map. */
public final class bq1 {
    public oq1 a;
    public zp1 b;
    public vo1 c;
    public d9 d;
}
