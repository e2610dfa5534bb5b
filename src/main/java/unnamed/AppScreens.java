/*
 * Draws an avatar: a circular box of the given size in dp holding the name's initials in white. It
 * runs inside a restart group, so it can be skipped or rerun on its own.
 */
package unnamed;

import kotlin.Unit;

/**
 * The app's shared screen pieces: Avatar, a circle of the given size (dp) holding the name's
 * initials.
 */
public abstract class AppScreens {
    public static void Avatar(String name, int size, ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(-1506874221);
        // shouldExecute decides from the low bit of changed and from whether name or size changed.
        // When it declines, the group is skipped and the previous output stays.
        if (composer.shouldExecute(changed & 1, composer.changed(name) | composer.changed(size))) {
            UiNode box = ComposeNodes.node(composer, "Avatar");
            box.description = name;
            box.modifier = ClipKt.clip(SizeKt.size(ModifierCompanion.instance, size), RoundedCornerShapeKt.CircleShape);
            TextKt.Text(initials(name), null, Color.white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                // The rerun passes changed with its low bit set, the bit that shouldExecute reads.
                Avatar(name, size, (ComposerImpl) c, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** The first letters of the first two words, upper-cased. */
    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        // For example, " ada lovelace byron " trims and splits into three words and gives "AL". An
        // empty or blank name splits to a single empty string and gives "".
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && sb.length() < 2) sb.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
        }
        return sb.toString();
    }
}
