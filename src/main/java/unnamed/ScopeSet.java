package unnamed;

import java.util.HashSet;

/** The OAuth scopes a client asks for. */
public final class ScopeSet extends HashSet<String> {
}
