/*
 * Holds one user's reported position as a value object and converts it to and from
 * kotlinx.serialization formats. The position has a user number, a name, lat, lng and acc values,
 * and a ts number. The nested serializer singleton fixes six elements in the order user, name,
 * lat, lng, acc, ts. equals, hashCode, toString, serialize and deserialize all follow that order.
 * Deserialize collects elements in any order into locals, sets a mask bit for each one, and
 * creates the object only after all six bits are present.
 */
package com.galnolia.sync.data;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ChatUiUtils;
import unnamed.DecodeChecks;
import unnamed.DoubleSerializer;
import unnamed.GeneratedDescriptor;
import unnamed.GenericSerializer;
import unnamed.HashUtil;
import unnamed.HiddenDeclaration;
import unnamed.JpegEncoder;
import unnamed.LongSerializer;
import unnamed.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

public final class PositionDto {

    public static final PositionDtoCompanion Companion = new PositionDtoCompanion();
    /**
     * The fields are declared alphabetically, but the serialized order comes from the descriptor,
     * not from this declaration order.
     */
    public double acc;
    public double lat;
    public double lng;
    public String name;
    public long ts;
    public long user;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionDto)) {
            return false;
        }
        PositionDto dto = (PositionDto) other;
        // The cheap primitive user comparison runs first, and the name and coordinate checks run
        // only when the users match.
        if (this.user != dto.user) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.name, dto.name)) {
            return false;
        }
        // Double.compare is used for lat, lng and acc, so NaN equals NaN and 0.0 differs from
        // -0.0; this matches Double.hashCode and keeps equal objects hashing alike.
        if (Double.compare(this.lat, dto.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, dto.lng) != 0) {
            return false;
        }
        if (Double.compare(this.acc, dto.acc) != 0) {
            return false;
        }
        return this.ts == dto.ts;
    }

    @Override
    public final int hashCode() {
        // The user hash is multiplied by 31 before the helper folds in the name; then each double
        // and ts are added, with a multiply by 31 between steps, in equals order.
        int h1 = HashUtil.hashString(Long.hashCode(this.user) * 31, 31, this.name);
        int h2 = (Double.hashCode(this.lat) + h1) * 31;
        int h3 = (Double.hashCode(this.lng) + h2) * 31;
        int h4 = (Double.hashCode(this.acc) + h3) * 31;
        return Long.hashCode(this.ts) + h4;
    }

    @Override
    public final String toString() {
        return "PositionDto(user=" + this.user + ", name=" + this.name + ", lat=" + this.lat + ", lng=" + this.lng + ", acc=" + this.acc + ", ts=" + this.ts + ")";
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
            // The serializer array follows the element indexes: long, string, three doubles, then
            // long, matching the descriptor and the switch below.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final PositionDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int reading = 1;
            long ts = 0L;
            double acc = 0.0;
            double lat = 0.0;
            double lng = 0.0;
            String name = null;
            int seenMask = 0;
            long user = 0L;
            // The loop runs until decodeElementIndex returns -1; the bits 1, 2, 4, 8, 16 and 32
            // map to indexes 0 through 5, and together they make 63.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        user = composite.decodeLongElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        name = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        lat = composite.decodeDoubleElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        lng = composite.decodeDoubleElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        acc = composite.decodeDoubleElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        ts = composite.decodeLongElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 is an element this descriptor does not define,
                        // so decoding stops with an exception.
                        throw new UnknownIndexException(index);
                }
            }
            composite.endStructure(descriptor);
            // All six fields are required.
            if (63 != (seenMask & 63)) {
                // For example, input without acc leaves seenMask at 63 - 16 = 47, and 47 & 63 is
                // not 63, so the helper receives 47, 63 and the descriptor.
                DecodeChecks.throwMissingFields(seenMask, 63, INSTANCE.getDescriptor());
                // If the helper returns instead of throwing, throw null still raises a
                // NullPointerException, so the object below is never built with a missing field.
                throw null;
            }
            // The object is created and filled only after validation, so callers never receive a
            // PositionDto with unset fields.
            PositionDto dto = new PositionDto();
            dto.user = user;
            dto.name = name;
            dto.lat = lat;
            dto.lng = lng;
            dto.acc = acc;
            dto.ts = ts;
            // The fence orders the six field writes before the reference is handed back.
            VarHandle.storeStoreFence();
            return dto;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PositionDto dto) {
            encoder.getClass();
            dto.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Every element is written in index order with no skipping, because every field is
            // marked required.
            composite.encodeLongElement(descriptor, 0, dto.user);
            composite.encodeStringElement(descriptor, 1, dto.name);
            composite.encodeDoubleElement(descriptor, 2, dto.lat);
            composite.encodeDoubleElement(descriptor, 3, dto.lng);
            composite.encodeDoubleElement(descriptor, 4, dto.acc);
            composite.encodeLongElement(descriptor, 5, dto.ts);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This untyped entry point casts to PositionDto and delegates; any other type throws
            // ClassCastException.
            serialize(encoder, (PositionDto) value);
        }

        static {
            // Built once, when the class loads; the element count 6 and the order of the addField
            // calls define the indexes that deserialize and serialize use.
            GeneratedDescriptor builder = new GeneratedDescriptor("com.galnolia.sync.data.PositionDto", INSTANCE, 6);
            builder.addField("user", false);
            builder.addField("name", false);
            builder.addField("lat", false);
            builder.addField("lng", false);
            builder.addField("acc", false);
            builder.addField("ts", false);
            descriptor = builder;
        }
    }
}
