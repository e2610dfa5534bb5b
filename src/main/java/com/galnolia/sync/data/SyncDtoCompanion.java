/*
 * Returns SyncDto's generated serializer singleton, SyncDto.$serializer.INSTANCE, directly, each
 * call.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class SyncDtoCompanion {
    public final KSerializer serializer() {
        return SyncDto.$serializer.INSTANCE;
    }
}
