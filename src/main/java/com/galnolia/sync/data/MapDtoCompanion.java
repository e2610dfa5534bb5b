/*
 * Forwards serializer() to MapDto.Companion.serializer() and returns that serializer unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class MapDtoCompanion {
    public final KSerializer serializer() {
        return MapDto.Companion.serializer();
    }
}
