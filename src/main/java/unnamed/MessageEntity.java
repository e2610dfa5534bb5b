/*
 * An immutable record of one chat message. It holds id, conversation, sequence and sender numbers,
 * type and body text, an optional media id, optional location (lat, lng, acc) and capture time, a
 * creation time, a state code and an optional local path. equals compares all fourteen fields, and
 * hashCode mixes all of them, so two entities match in sets and maps only when every field agrees.
 */
package unnamed;

public final class MessageEntity {

    public final String id;
    public final String conversationId;
    public final long seq;
    public final long sender;
    public final String type;
    public final String body;
    public final String mediaId;
    /**
     * Boxed Double and Long types let location and capture time be null (absent) instead of zero.
     */
    public final Double lat;
    public final Double lng;
    public final Double acc;
    public final Long takenAt;
    public final long createdAt;
    public final int state;
    public final String localPath;

    public MessageEntity(
            String id,
            String conversationId,
            long seq,
            long sender,
            String type,
            String body,
            String mediaId,
            Double lat,
            Double lng,
            Double acc,
            Long takenAt,
            long createdAt,
            int state,
            String localPath) {
        this.id = id;
        this.conversationId = conversationId;
        this.seq = seq;
        this.sender = sender;
        this.type = type;
        this.body = body;
        this.mediaId = mediaId;
        this.lat = lat;
        this.lng = lng;
        this.acc = acc;
        this.takenAt = takenAt;
        this.createdAt = createdAt;
        this.state = state;
        this.localPath = localPath;
    }

    /**
     * This constructor supplies defaults: each set bit in mask replaces the matching optional
     * argument with null before delegating to the main constructor. 0x40 clears mediaId, 0x80 lat,
     * 0x100 lng, 0x200 acc, 0x400 takenAt and 0x2000 localPath. No other bit changes anything.
     * Example: a mask of 0xC0 (0x40 | 0x80) gives a null mediaId and null lat, while lng, acc,
     * takenAt and localPath keep their passed values.
     */
    public MessageEntity(String id, String conversationId, long seq, long sender, String type, String body, String mediaId, Double lat, Double lng, Double acc, Long takenAt, long createdAt, int state, String localPath, int mask) {
        this(id, conversationId, seq, sender, type, body, (mask & 0x40) != 0 ? null : mediaId, (mask & 0x80) != 0 ? null : lat, (mask & 0x100) != 0 ? null : lng, (mask & 0x200) != 0 ? null : acc, (mask & 0x400) != 0 ? null : takenAt, createdAt, state, (mask & 0x2000) != 0 ? null : localPath);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageEntity)) {
            return false;
        } else {
            MessageEntity that = (MessageEntity)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            // Primitive fields use ==, and object fields use a comparison that accepts null on
            // either side.
            if (!ChatUiUtils.areEqualNullable(this.id, that.id)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.conversationId, that.conversationId)) {
                return false;
            } else if (this.seq != that.seq) {
                return false;
            } else if (this.sender != that.sender) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.type, that.type)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.body, that.body)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.mediaId, that.mediaId)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.lat, that.lat)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.lng, that.lng)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.acc, that.acc)) {
                return false;
            } else if (!ChatUiUtils.areEqualNullable(this.takenAt, that.takenAt)) {
                return false;
            } else if (this.createdAt != that.createdAt) {
                return false;
            } else if (this.state != that.state) {
                return false;
            } else {
                return ChatUiUtils.areEqualNullable(this.localPath, that.localPath);
            }
        }
    }

    @Override
    public final int hashCode() {
        // hashCode requires a non-null id, because id.hashCode() is called without the null check
        // that the optional fields below get.
        int result = this.id.hashCode();
        result = HashUtil.combineString(result * 31, 31, this.conversationId);
        result = DataClassHelpers.hashLong(this.seq, result, 31);
        result = DataClassHelpers.hashLong(this.sender, result, 31);
        result = HashUtil.combineString(result, 31, this.type);
        result = HashUtil.combineString(result, 31, this.body);
        result = result + (this.mediaId == null ? 0 : this.mediaId.hashCode());
        // Optional fields add 0 when null, so an absent value and a value whose hash is 0 affect
        // the result in the same way.
        result = result * 31 + (this.lat == null ? 0 : this.lat.hashCode());
        result = result * 31 + (this.lng == null ? 0 : this.lng.hashCode());
        result = result * 31 + (this.acc == null ? 0 : this.acc.hashCode());
        result = result * 31 + (this.takenAt == null ? 0 : this.takenAt.hashCode());
        result = DataClassHelpers.hashLong(this.createdAt, result * 31, 31);
        result = HashUtil.combineInt(this.state, result, 31);
        return result + (this.localPath == null ? 0 : this.localPath.hashCode());
    }

    @Override
    public final String toString() {
        // The label for conversationId is shortened to conv. Every field, including body and
        // localPath, is printed in full.
        return "MessageEntity(id=" + this.id +
                ", conv=" + this.conversationId +
                ", seq=" + this.seq +
                ", sender=" + this.sender +
                ", type=" + this.type +
                ", body=" + this.body +
                ", mediaId=" + this.mediaId +
                ", lat=" + this.lat +
                ", lng=" + this.lng +
                ", acc=" + this.acc +
                ", takenAt=" + this.takenAt +
                ", createdAt=" + this.createdAt +
                ", state=" + this.state +
                ", localPath=" + this.localPath + ")";
    }
}
