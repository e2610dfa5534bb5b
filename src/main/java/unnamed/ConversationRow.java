/*
 * Holds one conversation's column values. The constructor copies each argument unchanged and
 * checks nothing, so null strings are kept as they are. Members stay a JSON string in membersJson
 * and are not parsed here.
 */
package unnamed;

/** One row of the conversations table. */
public final class ConversationRow {
    public final String id;
    public final String kind;
    public final String title;
    public final String membersJson;
    public final long lastSeq;
    public final long readSeq;
    public final long lastActivity;
    public final String lastPreview;

    public ConversationRow(String id, String kind, String title, String membersJson, long lastSeq, long readSeq, long lastActivity, String lastPreview) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.membersJson = membersJson;
        this.lastSeq = lastSeq;
        this.readSeq = readSeq;
        this.lastActivity = lastActivity;
        this.lastPreview = lastPreview;
    }
}
