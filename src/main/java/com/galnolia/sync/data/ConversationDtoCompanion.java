/*
 * Forwards serializer() to ConversationDto.Companion.serializer() and returns that serializer
 * unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class ConversationDtoCompanion {
    public final KSerializer serializer() {
        return ConversationDto.Companion.serializer();
    }
}
