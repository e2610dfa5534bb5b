/*
 * Holds a receipt record, made of optional id and conv strings, a required user number and three
 * optional Long timestamps, and converts it to and from kotlinx.serialization formats. The nested
 * serializer singleton fixes six elements in the order id, conv, user, deliveredAt, readAt,
 * updatedAt. Only user must be present when decoding; each absent optional element leaves its
 * field null. When encoding, a null optional element is left out unless the encoder asks for
 * defaults, while user is always written. equals, hashCode and toString accept null in every
 * reference field.
 */
package com.galnolia.sync.data;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ChatUiUtils;
import unnamed.DataClassHelpers;
import unnamed.DecodeChecks;
import unnamed.GeneratedDescriptor;
import unnamed.GenericSerializer;
import unnamed.HiddenDeclaration;
import unnamed.JpegEncoder;
import unnamed.LongSerializer;
import unnamed.SerializerExtensions;
import unnamed.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

public final class ReceiptDto {

    public static final ReceiptDtoCompanion Companion = new ReceiptDtoCompanion();
    public String conv;
    public String id;
    /**
     * The timestamps are boxed Longs, so null can mean "not set", unlike the primitive user.
     */
    public Long deliveredAt;
    public Long readAt;
    public Long updatedAt;
    public long user;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiptDto)) {
            return false;
        }
        ReceiptDto dto = (ReceiptDto) other;
        if (!ChatUiUtils.areEqualNullable(this.id, dto.id)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.conv, dto.conv)) {
            return false;
        }
        if (this.user != dto.user) {
            return false;
        }
        // The three timestamps are compared as objects through the same helper as the strings, so
        // a null value matches only another null value.
        if (!ChatUiUtils.areEqualNullable(this.deliveredAt, dto.deliveredAt)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.readAt, dto.readAt)) {
            return false;
        }
        return ChatUiUtils.areEqualNullable(this.updatedAt, dto.updatedAt);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Every reference field is checked for null and then contributes 0, so a receipt with
        // every optional field null does not throw; for example, null id and null conv pass (0 +
        // 0) * 31 = 0 into the user step.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String conv = this.conv;
        // The user long is folded in by the helper from the running value and the multiplier 31;
        // then the three timestamps follow with a multiply by 31 between steps.
        int userHash = DataClassHelpers.hashLong(this.user, (idHash + (conv == null ? 0 : conv.hashCode())) * 31, 31);
        Long delivered = this.deliveredAt;
        int deliveredHash = (userHash + (delivered == null ? 0 : delivered.hashCode())) * 31;
        Long read = this.readAt;
        int readHash = (deliveredHash + (read == null ? 0 : read.hashCode())) * 31;
        Long updated = this.updatedAt;
        return readHash + (updated != null ? updated.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.builderOf("ReceiptDto(id=", this.id, ", conv=", this.conv, ", user=").append(this.user).append(", deliveredAt=").append(this.deliveredAt).append(", readAt=").append(this.readAt).append(", updatedAt=").append(this.updatedAt).append(")").toString();
    }

    @HiddenDeclaration
    public static final class $serializer implements GenericSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Each nullable element is wrapped with nullable(...) so that its serializer accepts
            // null; user at index 2 keeps the plain long serializer because it cannot be null.
            KSerializer idSerializer = SerializerExtensions.nullable(stringSerializer);
            KSerializer convSerializer = SerializerExtensions.nullable(stringSerializer);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{idSerializer, convSerializer, longSerializer, SerializerExtensions.nullable(longSerializer), SerializerExtensions.nullable(longSerializer), SerializerExtensions.nullable(longSerializer)};
        }

        @Override
        public final ReceiptDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int reading = 1;
            String id = null;
            String conv = null;
            Long deliveredAt = null;
            Long readAt = null;
            Long updatedAt = null;
            int seenMask = 0;
            long user = 0L;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        // The current local is passed as the previous value, so if a format
                        // repeats an element, the decoder receives what was read before.
                        id = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                        seenMask |= 1;
                        break;
                    case 1:
                        conv = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, conv);
                        seenMask |= 2;
                        break;
                    case 2:
                        user = composite.decodeLongElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        deliveredAt = (Long) composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, deliveredAt);
                        seenMask |= 8;
                        break;
                    case 4:
                        readAt = (Long) composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, readAt);
                        seenMask |= 16;
                        break;
                    case 5:
                        updatedAt = (Long) composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, updatedAt);
                        seenMask |= 32;
                        break;
                    default:
                        throw new UnknownIndexException(index);
                }
            }
            composite.endStructure(descriptor);
            // Only the user field is required; the rest default to null.
            if (4 != (seenMask & 4)) {
                DecodeChecks.throwMissingFields(seenMask, 4, INSTANCE.getDescriptor());
                throw null;
            }
            ReceiptDto dto = new ReceiptDto();
            // Each optional field takes the decoded value only when its bit is set, and otherwise
            // it gets the null default; in the example above, readAt becomes 100 and id, conv,
            // deliveredAt and updatedAt stay null.
            if ((seenMask & 1) == 0) {
                dto.id = null;
            } else {
                dto.id = id;
            }
            if ((seenMask & 2) == 0) {
                dto.conv = null;
            } else {
                dto.conv = conv;
            }
            dto.user = user;
            if ((seenMask & 8) == 0) {
                dto.deliveredAt = null;
            } else {
                dto.deliveredAt = deliveredAt;
            }
            if ((seenMask & 16) == 0) {
                dto.readAt = null;
            } else {
                dto.readAt = readAt;
            }
            if ((seenMask & 32) == 0) {
                dto.updatedAt = null;
            } else {
                dto.updatedAt = updatedAt;
            }
            VarHandle.storeStoreFence();
            return dto;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ReceiptDto dto) {
            encoder.getClass();
            dto.getClass();
            // The fields are read into locals before the structure is opened, and each local is
            // then used for both the null test and the write.
            String conv = dto.conv;
            String id = dto.id;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // A null id is treated as the default and is skipped unless shouldEncodeElementDefault
            // asks for defaults; a non-null value is always written, and the same rule applies to
            // conv and the three timestamps.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || id != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || conv != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, conv);
            }
            Long updated = dto.updatedAt;
            Long read = dto.readAt;
            Long delivered = dto.deliveredAt;
            // user has no default, so it is written unconditionally at index 2, between the
            // strings and the timestamps.
            composite.encodeLongElement(descriptor, 2, dto.user);
            if (composite.shouldEncodeElementDefault(descriptor, 3) || delivered != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, delivered);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || read != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, read);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || updated != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, updated);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This untyped entry point casts to ReceiptDto and delegates; any other type throws
            // ClassCastException.
            serialize(encoder, (ReceiptDto) value);
        }

        static {
            // The flag is true for the five nullable elements and false only for user, which
            // matches the single required bit 4 checked in deserialize; the order of the calls
            // fixes indexes 0 to 5.
            GeneratedDescriptor builder = new GeneratedDescriptor("com.galnolia.sync.data.ReceiptDto", INSTANCE, 6);
            builder.addField("id", true);
            builder.addField("conv", true);
            builder.addField("user", false);
            builder.addField("deliveredAt", true);
            builder.addField("readAt", true);
            builder.addField("updatedAt", true);
            descriptor = builder;
        }
    }
}
