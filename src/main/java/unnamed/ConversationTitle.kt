package unnamed

/** A conversation's title, sent as plain text. */
typealias ConversationTitle = String
