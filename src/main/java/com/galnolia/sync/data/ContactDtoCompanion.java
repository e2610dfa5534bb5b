/*
 * Forwards serializer() to ContactDto.Companion.serializer() and returns that serializer
 * unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class ContactDtoCompanion {
    public final KSerializer serializer() {
        return ContactDto.Companion.serializer();
    }
}
