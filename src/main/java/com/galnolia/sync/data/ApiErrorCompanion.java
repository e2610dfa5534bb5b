/*
 * Forwards serializer() to ApiError.Companion.serializer() and returns that serializer unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class ApiErrorCompanion {
    public final KSerializer serializer() {
        return ApiError.Companion.serializer();
    }
}
