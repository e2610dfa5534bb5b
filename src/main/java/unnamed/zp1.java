package unnamed;

/** A lazy list's content: a its intervals (a d9). */
public final class zp1 {
    public final d9 a;

    public zp1(d9 intervals) {
        this.a = intervals;
    }
}
