/*
 * Returns PositionDto's generated serializer singleton, PositionDto.$serializer.INSTANCE,
 * directly, each call.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class PositionDtoCompanion {
    public final KSerializer serializer() {
        return PositionDto.$serializer.INSTANCE;
    }
}
