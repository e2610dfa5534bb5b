package unnamed;

import kotlin.Unit;

/**
 * Stand-in for Foundation's Image (not in the first commit, for new screens): emits an Image node
 * showing a decoded image, printed with its size in pixels.
 */
public abstract class ImageKt {
    public static void Image(ImageResource image, String contentDescription, Modifier modifier, ComposerImpl composer, int changed) {
        composer.W(-1396260732);
        if (composer.N(changed & 1, composer.h(image) | composer.f(contentDescription) | composer.f(modifier))) {
            UiNode node = ComposeNodes.node(composer, "Image");
            node.label = image.bitmap.getWidth() + "x" + image.bitmap.getHeight();
            node.description = contentDescription;
            node.modifier = modifier;
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                Image(image, contentDescription, modifier, (ComposerImpl) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
