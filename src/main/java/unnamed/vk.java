package unnamed;

/** Holds the tagged counter (c, a ui) that a kind 0 task counts down. */
public final class vk {
    public Object c;
}
