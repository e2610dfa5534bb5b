/*
 * Reads colours from the context's theme by attribute and derives disabled variants from them. The
 * two readers obtain a one-attribute TypedArray and always recycle it. disabledThemeAttrColor
 * prefers a stateful list's disabled colour; otherwise it scales the plain colour's alpha by the
 * theme's disabledAlpha. The state arrays are shared constants for building or querying tint
 * lists.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

/** Colours read from the context's theme, and the state sets of the tint lists. */
public final class ThemeColors {
    /**
     * The minus sign marks state_enabled as absent, so this set matches a view that is not
     * enabled.
     */
    public static final int[] DISABLED_STATES = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATES = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATES = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATES = new int[0];

    private ThemeColors() {
    }

    /** The theme's colour for attr, 0 when the theme does not set it. */
    public static int themeAttrColor(Context context, int attr) {
        // A null AttributeSet makes the lookup come from the theme alone. The finally block
        // recycles the array on every path, including the return.
        TypedArray a = context.obtainStyledAttributes(null, new int[] {attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** The theme's colour state list for attr, or null when the theme does not set it. */
    public static ColorStateList themeAttrColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[] {attr});
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * The disabled form of attr's colour: the disabled colour of a stateful list, else the colour
     * with its alpha scaled by the theme's disabledAlpha.
     */
    public static int disabledThemeAttrColor(Context context, int attr) {
        ColorStateList list = themeAttrColorStateList(context, attr);
        if (list != null && list.isStateful()) {
            // Falls back to the list's default colour when the list declares no disabled state.
            return list.getColorForState(DISABLED_STATES, list.getDefaultColor());
        }
        TypedValue value = new TypedValue();
        // The true argument follows references, so value ends holding the theme's disabledAlpha
        // fraction.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        int color = themeAttrColor(context, attr);
        int alpha = Math.round(Color.alpha(color) * value.getFloat());
        // Keeps the RGB bits and puts the scaled alpha in the top byte. For example, 0xFF336699
        // with disabledAlpha 0.5 gives round(127.5) = 128 and so 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
