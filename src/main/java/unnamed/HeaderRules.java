/*
 * Matches the four header names ignoring case, so "cookie" and "COOKIE" both count; any other name
 * is not sensitive.
 */
package unnamed;

/** Which headers carry secrets, so a request's description masks their values. */
public final class HeaderRules {
    private HeaderRules() {
    }

    public static boolean isSensitive(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
