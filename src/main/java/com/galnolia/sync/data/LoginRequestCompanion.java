/*
 * Forwards serializer() to LoginRequest.Companion.serializer() and returns that serializer
 * unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class LoginRequestCompanion {
    public final KSerializer serializer() {
        return LoginRequest.Companion.serializer();
    }
}
