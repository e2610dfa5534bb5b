/*
 * Forwards serializer() to LoginResult.Companion.serializer() and returns that serializer
 * unchanged.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class LoginResultCompanion {
    public final KSerializer serializer() {
        return LoginResult.Companion.serializer();
    }
}
