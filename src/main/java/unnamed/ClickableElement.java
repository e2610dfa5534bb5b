/*
 * Immutable modifier element that records what a clickable needs: the interaction source,
 * indication, enabled flag, accessibility label and role, and the click action. All seven values
 * are fixed at construction, and the element runs nothing itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's ClickableElement: onClick runs on a click while enabled.
 * interactionSource and indication may be null; useLocalIndication draws the current local
 * indication instead.
 */
public final class ClickableElement implements Modifier {
    public final MutableInteractionSource interactionSource;
    public final Indication indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String onClickLabel;
    /**
     * The role and onClickLabel describe the element for accessibility; the constructor does not
     * check either for null.
     */
    public final Role role;
    public final Function0 onClick;

    public ClickableElement(MutableInteractionSource interactionSource, Indication indication, boolean useLocalIndication,
                            boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }
}
