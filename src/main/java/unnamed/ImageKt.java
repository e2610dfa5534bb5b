/*
 * Emits an Image node labelled with the bitmap's pixel size, inside a restart group that skips
 * when image, description and modifier are unchanged; a restart runs the call again with bit 0 of
 * changed set.
 */
package unnamed;

import kotlin.Unit;

/**
 * Stand-in for Foundation's Image (not in the first commit, for new screens): emits an Image node
 * showing a decoded image, printed with its size in pixels.
 */
public abstract class ImageKt {
    public static void Image(ImageResource image, String contentDescription, Modifier modifier, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-1396260732);
        if (composer.shouldExecute(changed & 1, composer.changedInstance(image) | composer.changed(contentDescription) | composer.changed(modifier))) {
            UiNode node = ComposeNodes.node(composer, "Image");
            // For example, a 640 by 480 bitmap gives the label "640x480"; image and its bitmap
            // must not be null.
            node.label = image.bitmap.getWidth() + "x" + image.bitmap.getHeight();
            node.description = contentDescription;
            node.modifier = modifier;
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                Image(image, contentDescription, modifier, (ComposerImpl) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
