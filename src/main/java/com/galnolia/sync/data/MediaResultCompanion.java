/*
 * Forwards serializer() to the nested Api.MediaResult companion's serializer() method, returning
 * its result.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class MediaResultCompanion {
    public final KSerializer serializer() {
        return Api.MediaResult.Companion.serializer();
    }
}
