/*
 * Forwards serializer() to LocPoint.Companion.serializer() and returns that serializer unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class LocPointCompanion {
    public final KSerializer serializer() {
        return LocPoint.Companion.serializer();
    }
}
