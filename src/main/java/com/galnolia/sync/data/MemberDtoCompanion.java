/*
 * Returns MemberDto's generated serializer singleton, MemberDto.$serializer.INSTANCE, directly,
 * each call.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class MemberDtoCompanion {
    public final KSerializer serializer() {
        return MemberDto.$serializer.INSTANCE;
    }
}
