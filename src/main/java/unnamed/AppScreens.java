package unnamed;

/**
 * The app's shared screen pieces: Avatar, a circle of the given size (dp) holding the name's
 * initials.
 */
public abstract class AppScreens {
    public static void Avatar(String name, int size, w51 composer, int changed, int defaults) {
        composer.W(-1506874221);
        if (composer.N(changed & 1, composer.f(name) | composer.d(size))) {
            UiNode box = l02.node(composer, "Avatar");
            box.description = name;
            box.modifier = ch0.j(j23.f(g12.a, size), ct2.a);
            bg3.b(initials(name), null, j70.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.p(true);
        } else {
            composer.Q();
        }
        hn2 scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                Avatar(name, size, (w51) c, changed | 1, defaults);
                return im3.a;
            };
        }
    }

    /** The first letters of the first two words, upper-cased. */
    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && sb.length() < 2) sb.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
        }
        return sb.toString();
    }
}
