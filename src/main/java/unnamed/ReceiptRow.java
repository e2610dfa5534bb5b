/*
 * One user's receipt for one message, immutable once built; the two times are boxed, so either can
 * be null until that event happens.
 */
package unnamed;

/** One row of the receipts table: when a user got and read a message (null: not yet). */
public final class ReceiptRow {
    public final String messageId;
    public final long userId;
    public final Long deliveredAt;
    public final Long readAt;

    public ReceiptRow(String messageId, long userId, Long deliveredAt, Long readAt) {
        this.messageId = messageId;
        this.userId = userId;
        this.deliveredAt = deliveredAt;
        this.readAt = readAt;
    }
}
