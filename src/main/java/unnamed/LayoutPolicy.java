package unnamed;

/** Stand-in for Compose's MeasurePolicy under its long name: the Box, Row and Column policies. */
public interface LayoutPolicy {
}
