/*
 * Holds a photo pin as a value object and converts it to and from kotlinx.serialization formats.
 * The pin has string id, conv and mediaId values, a sender number, lat and lng coordinates, and a
 * takenAt number. The nested serializer singleton fixes seven elements in the order id, conv,
 * sender, mediaId, lat, lng, takenAt. equals, hashCode, toString, serialize and deserialize all
 * walk the fields in that same order. Deserialize accepts elements in any order, sets one mask bit
 * per element, and builds the object only after all seven have been seen.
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

public final class PhotoPinDto {

    public static final PhotoPinDtoCompanion Companion = new PhotoPinDtoCompanion();
    /**
     * The fields are declared in a different order from the serialized order, which the descriptor
     * and the serializer methods fix independently.
     */
    public String conv;
    public String id;
    public String mediaId;
    public double lat;
    public double lng;
    public long sender;
    public long takenAt;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoPinDto)) {
            return false;
        }
        PhotoPinDto dto = (PhotoPinDto) other;
        if (!ChatUiUtils.areEqualNullable(this.id, dto.id)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.conv, dto.conv)) {
            return false;
        }
        if (this.sender != dto.sender) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.mediaId, dto.mediaId)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN coordinates count as equal, and 0.0 and
        // -0.0 count as different; this keeps equals consistent with Double.hashCode.
        if (Double.compare(this.lat, dto.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, dto.lng) != 0) {
            return false;
        }
        return this.takenAt == dto.takenAt;
    }

    @Override
    public final int hashCode() {
        // The hash is built in the same field order as equals: the running value is handed to the
        // helpers together with the multiplier 31 to fold in conv, sender and mediaId, and then
        // lat, lng and takenAt are added with a multiply by 31 between steps.
        int h1 = HashUtil.hashString(this.id.hashCode() * 31, 31, this.conv);
        int h2 = HashUtil.hashString(DataClassHelpers.hashLong(this.sender, h1, 31), 31, this.mediaId);
        int h3 = (Double.hashCode(this.lat) + h2) * 31;
        int h4 = (Double.hashCode(this.lng) + h3) * 31;
        return Long.hashCode(this.takenAt) + h4;
    }

    @Override
    public final String toString() {
        // The first three labelled values go through builderOf, and the rest are appended in the
        // same order that equals uses.
        return DataClassHelpers.builderOf("PhotoPinDto(id=", this.id, ", conv=", this.conv, ", sender=").append(this.sender).append(", mediaId=").append(this.mediaId).append(", lat=").append(this.lat).append(", lng=").append(this.lng).append(", takenAt=").append(this.takenAt).append(")").toString();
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
            // There is one serializer per element index from 0 to 6, and their order must stay
            // aligned with the descriptor and with the switch in deserialize.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final PhotoPinDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int reading = 1;
            long sender = 0L;
            double lat = 0.0;
            double lng = 0.0;
            String id = null;
            String conv = null;
            int seenMask = 0;
            String mediaId = null;
            long takenAt = 0L;
            // Each index sets its own bit, from 1 for index 0 through 64 for index 6, so the bits
            // of all seven elements sum to 127; a repeated index simply overwrites the local
            // value.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        id = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        conv = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        sender = composite.decodeLongElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        mediaId = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        lat = composite.decodeDoubleElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        lng = composite.decodeDoubleElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        takenAt = composite.decodeLongElement(descriptor, 6);
                        seenMask |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 means the format produced an element that this
                        // descriptor does not define.
                        throw new UnknownIndexException(index);
                }
            }
            composite.endStructure(descriptor);
            // All seven fields are required.
            if (127 != (seenMask & 127)) {
                // For example, if mediaId is missing, seenMask is 127 - 8 = 119, and 119 & 127 is
                // not 127, so the helper is called and no object is returned.
                DecodeChecks.throwMissingFields(seenMask, 127, INSTANCE.getDescriptor());
                throw null;
            }
            // The object is created only after the mask check, so a partly filled PhotoPinDto
            // never leaves this method.
            PhotoPinDto dto = new PhotoPinDto();
            dto.id = id;
            dto.conv = conv;
            dto.sender = sender;
            dto.mediaId = mediaId;
            dto.lat = lat;
            dto.lng = lng;
            dto.takenAt = takenAt;
            // The fence orders all seven field writes before the reference is returned to the
            // caller.
            VarHandle.storeStoreFence();
            return dto;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PhotoPinDto dto) {
            encoder.getClass();
            dto.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Every element is written unconditionally and in index order, because all seven are
            // marked required.
            composite.encodeStringElement(descriptor, 0, dto.id);
            composite.encodeStringElement(descriptor, 1, dto.conv);
            composite.encodeLongElement(descriptor, 2, dto.sender);
            composite.encodeStringElement(descriptor, 3, dto.mediaId);
            composite.encodeDoubleElement(descriptor, 4, dto.lat);
            composite.encodeDoubleElement(descriptor, 5, dto.lng);
            composite.encodeLongElement(descriptor, 6, dto.takenAt);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This untyped entry point casts to PhotoPinDto and delegates; any other type throws
            // ClassCastException.
            serialize(encoder, (PhotoPinDto) value);
        }

        static {
            // The descriptor is built once, when the class loads, with 7 elements; the order of
            // the addField calls defines the indexes that every method above relies on.
            GeneratedDescriptor builder = new GeneratedDescriptor("com.galnolia.sync.data.PhotoPinDto", INSTANCE, 7);
            builder.addField("id", false);
            builder.addField("conv", false);
            builder.addField("sender", false);
            builder.addField("mediaId", false);
            builder.addField("lat", false);
            builder.addField("lng", false);
            builder.addField("takenAt", false);
            descriptor = builder;
        }
    }
}
