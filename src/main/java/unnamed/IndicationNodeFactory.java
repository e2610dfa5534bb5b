package unnamed;

/**
 * Stand-in for Compose's IndicationNodeFactory: an Indication that a clickable element can
 * draw itself, without a separate indication modifier.
 */
public interface IndicationNodeFactory extends Indication {
}
