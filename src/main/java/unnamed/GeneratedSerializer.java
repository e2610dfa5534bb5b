package unnamed;

/** A generated serializer of a class with child serializers. */
public interface GeneratedSerializer extends GenericSerializer {
}
