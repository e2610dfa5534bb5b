package unnamed;

/** An anchor into a slot table: the group it marks. */
public final class q51 {
    public final ka0 group;

    public q51(ka0 group) {
        this.group = group;
    }
}
