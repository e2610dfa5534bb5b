package unnamed;

/** Describes a kind of content; StringSetHolder is the kind that lists its names. */
public abstract class ContentDescriptor {
}
