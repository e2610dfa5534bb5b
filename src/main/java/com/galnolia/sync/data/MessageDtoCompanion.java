/*
 * Forwards serializer() to MessageDto.Companion.serializer() and returns that serializer
 * unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class MessageDtoCompanion {
    public final KSerializer serializer() {
        return MessageDto.Companion.serializer();
    }
}
