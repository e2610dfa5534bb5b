/*
 * Forwards serializer() to the nested Api.NewConv companion's serializer() method, returning its
 * result.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class NewConvCompanion {
    public final KSerializer serializer() {
        return Api.NewConv.Companion.serializer();
    }
}
