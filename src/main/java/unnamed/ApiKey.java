/*
 * Identifies an API by its name string. Equality, hash and toString all come from that string, so
 * keys with the same name are interchangeable in maps.
 */
package unnamed;

/** Names the API a client call belongs to. */
public final class ApiKey {
    public final String api;

    public ApiKey(String api) {
        this.api = api;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && ((ApiKey) o).api.equals(this.api);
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
