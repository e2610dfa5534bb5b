package unnamed;

/** Stand-in for Compose's MeasurePolicy: the Box, Row and Column policies. */
public interface MeasurePolicy {
}
