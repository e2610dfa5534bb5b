/*
 * Returns VersionDto's generated serializer singleton, VersionDto.$serializer.INSTANCE, directly,
 * each call.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class VersionDtoCompanion {
    public final KSerializer serializer() {
        return VersionDto.$serializer.INSTANCE;
    }
}
