/*
 * Reads codepoints from the repo's metadata table. Each call fetches the item again, then reads
 * 4-byte ints past the vector start, so i = 2 reads at offset start + 12.
 */
package unnamed;

/** One emoji of the metadata list: its index in the list and the repo that holds the list. */
public final class EmojiMetadata {
    public int glyphState;
    public ComponentHost repo;
    public int index;

    /** This emoji's item (id at field 4, codepoints at field 16) in the repo's metadata list. */
    public MetadataTable metadataItem() {
        return ((MetadataTable) repo.source).table(6, index);
    }

    public int getCodepointAt(int i) {
        MetadataTable item = metadataItem();
        return item.buffer.getInt(item.vectorStart(16) + 4 + i * 4);
    }
}
