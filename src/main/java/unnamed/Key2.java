package unnamed;

/** Names the API a client call belongs to. */
public final class Key2 {
    public final String api;

    public Key2(String api) {
        this.api = api;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key2 && ((Key2) o).api.equals(this.api);
    }

    @Override
    public int hashCode() {
        return this.api.hashCode();
    }

    @Override
    public String toString() {
        return this.api;
    }
}
