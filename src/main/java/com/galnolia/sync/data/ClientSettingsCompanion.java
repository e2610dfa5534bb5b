/*
 * Forwards serializer() to ClientSettings.Companion.serializer() and returns that serializer
 * unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class ClientSettingsCompanion {
    public final KSerializer serializer() {
        return ClientSettings.Companion.serializer();
    }
}
