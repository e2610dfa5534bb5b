package unnamed;

/** What a StateFlowImpl element reads its values from. */
public interface FlowSource {
}
