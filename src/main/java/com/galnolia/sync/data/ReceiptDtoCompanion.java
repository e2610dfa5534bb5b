/*
 * Returns ReceiptDto's generated serializer singleton, ReceiptDto.$serializer.INSTANCE, directly,
 * each call.
 */
package com.galnolia.sync.data;

import kotlinx.serialization.KSerializer;

public final class ReceiptDtoCompanion {
    public final KSerializer serializer() {
        return ReceiptDto.$serializer.INSTANCE;
    }
}
