/*
 * Returns PhotoPinDto's generated serializer singleton, PhotoPinDto.$serializer.INSTANCE,
 * directly, each call.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class PhotoPinDtoCompanion {
    public final KSerializer serializer() {
        return PhotoPinDto.$serializer.INSTANCE;
    }
}
