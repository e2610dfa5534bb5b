/*
 * Forwards serializer() to the nested Api.PinBody companion's serializer() method, returning its
 * result.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class PinBodyCompanion {
    public final KSerializer serializer() {
        return Api.PinBody.Companion.serializer();
    }
}
