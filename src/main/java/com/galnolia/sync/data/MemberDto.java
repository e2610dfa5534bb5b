/*
 * Holds a member's numeric id and name as a value object and converts it to and from
 * kotlinx.serialization formats. Equality, hashing and the text form all use both fields. The
 * nested serializer singleton owns one static descriptor that fixes id at element index 0 and name
 * at index 1. serialize writes the two elements in that order, while deserialize accepts them in
 * any order, records each arrival as a bit in a mask, and rejects input that lacks either element.
 */
package com.galnolia.sync.data;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ChatUiUtils;
import unnamed.DecodeChecks;
import unnamed.GeneratedDescriptor;
import unnamed.GenericSerializer;
import unnamed.HiddenDeclaration;
import unnamed.JpegEncoder;
import unnamed.LongSerializer;
import unnamed.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

public final class MemberDto {

    public static final MemberDtoCompanion Companion = new MemberDtoCompanion();
    public long id;
    public String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberDto)) {
            return false;
        }
        MemberDto dto = (MemberDto) other;
        // The id is compared as a primitive first, and the name check runs only when the ids
        // match.
        if (this.id != dto.id) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.name, dto.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31 and the name's hash is added, so id=1 and name "a" give
        // 1*31 + 97 = 128.
        int hash = Long.hashCode(this.id) * 31;
        return this.name.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "MemberDto(id=" + this.id + ", name=" + this.name + ")";
    }

    @HiddenDeclaration
    public static final class $serializer implements GenericSerializer {

        public static final int $stable = 0;
        /**
         * One shared instance serves every call; it keeps no per-call state, and the descriptor is
         * static.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match the descriptor's element indexes: the long serializer for
            // index 0 and the string serializer for index 1.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final MemberDto deserialize(Decoder decoder) {
            // Calling getClass() on a null decoder throws a NullPointerException before any
            // structure is opened.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            long id = 0L;
            int reading = 1;
            int seenMask = 0;
            String name = null;
            // The loop runs until decodeElementIndex returns -1, which means the structure has no
            // more elements; index 0 sets bit 1, index 1 sets bit 2, and any other index throws
            // UnknownIndexException.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownIndexException(index);
                        }
                        name = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                    } else {
                        id = composite.decodeLongElement(descriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            composite.endStructure(descriptor);
            // Both fields are required.
            if (3 != (seenMask & 3)) {
                // For example, input that carries only id leaves seenMask at 1, and 1 & 3 is 1, so
                // the helper receives the seen mask, the required mask 3 and the descriptor.
                DecodeChecks.throwMissingFields(seenMask, 3, INSTANCE.getDescriptor());
                // If the helper returns instead of throwing, throw null still raises a
                // NullPointerException, so no object is built with a missing field.
                throw null;
            }
            MemberDto dto = new MemberDto();
            dto.id = id;
            dto.name = name;
            // The store-store fence orders the two field writes before the returned reference can
            // be published to another thread.
            VarHandle.storeStoreFence();
            return dto;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MemberDto dto) {
            encoder.getClass();
            dto.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Both elements are written unconditionally and in index order, because neither is
            // marked optional in the descriptor.
            composite.encodeLongElement(descriptor, 0, dto.id);
            composite.encodeStringElement(descriptor, 1, dto.name);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This untyped entry point casts and delegates; a value that is not a MemberDto throws
            // ClassCastException.
            serialize(encoder, (MemberDto) value);
        }

        static {
            // The descriptor is built once, when the class loads; the count 2 must equal the
            // number of addField calls, and the call order fixes the element indexes.
            GeneratedDescriptor builder = new GeneratedDescriptor("com.galnolia.sync.data.MemberDto", INSTANCE, 2);
            builder.addField("id", false);
            builder.addField("name", false);
            descriptor = builder;
        }
    }
}
