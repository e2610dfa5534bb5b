/*
 * Twelve mutable colour fields covering the icon, container and border across checked, unchecked,
 * disabled and indeterminate states. All of them start at 0 until set.
 */
package unnamed;

/** Stand-in for Compose's CheckboxColors. The checkbox colours for each state. */
public final class CheckboxColors {
    public long checkedIconColor;
    public long uncheckedIconColor;
    public long checkedContainerColor;
    public long uncheckedContainerColor;
    public long disabledCheckedContainerColor;
    public long disabledUncheckedContainerColor;
    public long disabledIndeterminateContainerColor;
    public long checkedBorderColor;
    public long uncheckedBorderColor;
    public long disabledBorderColor;
    public long disabledUncheckedBorderColor;
    public long disabledIndeterminateBorderColor;
}
