/*
 * Data holder for eight version fields, three primitive (versionCode, required, minVersionCode)
 * and five nullable references, that converts to and from any kotlinx.serialization format through
 * the nested $serializer singleton, which Companion.serializer() returns. The serializer's static
 * block builds an eight-element descriptor whose indices 0 to 7 are shared by serialize,
 * deserialize and childSerializers. Every element uses a built-in string, long or boolean
 * serializer taken directly, with no lazy holder array. deserialize gathers values in locals and a
 * bitmask before creating the object. equals, hashCode and toString walk all eight fields in
 * declaration order.
 */
package com.galnolia.sync.data;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BooleanSerializer;
import unnamed.BuiltinSerializers;
import unnamed.ChatUiUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Deprecated;
import unnamed.GeneratedSerializer;
import unnamed.HashMath;
import unnamed.HashUtil;
import unnamed.JpegEncoder;
import unnamed.LongSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.StringSerializer;
import unnamed.UnknownFieldException;

/**
 * Version record with eight optional fields. A field absent from input decodes to 0, null or
 * false. serialize leaves out a field holding that value unless the encoder's
 * shouldEncodeElementDefault returns true, so
 * encoding then decoding gives an equal object.
 */
public final class VersionDto {
    /**
     * Reached through VersionDtoCompanion.serializer(), which hands back $serializer.INSTANCE.
     */
    public static final VersionDtoCompanion Companion = new VersionDtoCompanion();

    /**
     * Element 0, a primitive long, so an absent element and an explicit 0 decode to the same
     * value.
     */
    public long versionCode;

    /**
     * Element 1; like url, sha256 and notes, it may be null and is read and written with the
     * nullable StringSerializer.
     */
    public String versionName;

    public String url;

    public String sha256;

    /**
     * Element 4, a boxed Long so that it can be null; unlike versionCode and minVersionCode it
     * goes through the nullable LongSerializer instead of the long element methods.
     */
    public Long size;

    public boolean required;

    /**
     * Element 6, a primitive long handled exactly like versionCode.
     */
    public long minVersionCode;

    /**
     * Element 7, the last one; toString appends it through HashUtil.appendWithSuffix.
     */
    public String notes;

    /**
     * Compares in declaration order and returns false at the first difference; the primitives use
     * direct comparison, while the strings and the boxed size go through
     * ChatUiUtils.areEqualNullable.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionDto)) {
            return false;
        }
        VersionDto versionDto = (VersionDto) obj;
        if (this.versionCode != versionDto.versionCode) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.versionName, versionDto.versionName)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.url, versionDto.url)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.sha256, versionDto.sha256)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.size, versionDto.size)) {
            return false;
        }
        if (this.required != versionDto.required) {
            return false;
        }
        if (this.minVersionCode != versionDto.minVersionCode) {
            return false;
        }
        return ChatUiUtils.areEqualNullable(this.notes, versionDto.notes);
    }

    /**
     * Folds the fields with multiplier 31 in declaration order; each nullable string or size adds
     * 0 when null and its own hashCode otherwise. The required and minVersionCode steps go through
     * HashUtil.mixBoolean and HashMath.combineLong, and notes is added last with no further
     * multiply. Every reference is null-checked, so an all-default object hashes without error.
     * Example: with versionCode = 1 and the three strings and size null, h1 = 31, h2 = 961, h3 =
     * 29791, h4 = 923521, and mixBoolean receives 28629151.
     */
    @Override
    public final int hashCode() {
        int h1 = Long.hashCode(this.versionCode) * 31;
        String name = this.versionName;
        int h2 = (h1 + (name != null ? name.hashCode() : 0)) * 31;
        String url = this.url;
        int h3 = (h2 + (url != null ? url.hashCode() : 0)) * 31;
        String sha = this.sha256;
        int h4 = (h3 + (sha != null ? sha.hashCode() : 0)) * 31;
        Long size = this.size;
        int h5 = HashUtil.mixBoolean((h4 + (size != null ? size.hashCode() : 0)) * 31, 31, this.required);
        int h6 = HashMath.combineLong(this.minVersionCode, h5, 31);
        String notes = this.notes;
        return h6 + (notes != null ? notes.hashCode() : 0);
    }

    /**
     * Builds VersionDto(versionCode=..., versionName=..., url=..., sha256=..., size=...,
     * required=..., minVersionCode=..., notes=...) in declaration order; null references print as
     * null through StringBuilder.append.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VersionDto(versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", minVersionCode=");
        sb.append(this.minVersionCode);
        sb.append(", notes=");
        // The notes value and the closing parenthesis are handed to HashUtil.appendWithSuffix,
        // whose String result is returned.
        return HashUtil.appendWithSuffix(sb, this.notes, ")");
    }

    /* Generated serializer. */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        /**
         * The one instance, created in the static block below and returned by
         * VersionDtoCompanion.serializer().
         */
        public static final $serializer INSTANCE;
        public static final int $stable = 0;

        /**
         * Built once in the static block and shared by every serialize and deserialize call.
         */
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count 8 must match the eight addElement calls and the indices 0 to 7
            // used in serialize, deserialize and childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galnolia.sync.data.VersionDto", instance, 8);
            // Each name is the element's key in name-based formats, and true marks it optional, so
            // input may leave out any of the eight.
            generatedDescriptor.addElement("versionCode", true);
            generatedDescriptor.addElement("versionName", true);
            generatedDescriptor.addElement("url", true);
            generatedDescriptor.addElement("sha256", true);
            generatedDescriptor.addElement("size", true);
            generatedDescriptor.addElement("required", true);
            generatedDescriptor.addElement("minVersionCode", true);
            generatedDescriptor.addElement("notes", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads all fields into locals, opens a structure, writes elements 0 to 7 in index order
         * under the default-skipping test, then closes it. Example: with versionCode = 42,
         * required = true and everything else at its default, and no forcing, only elements 0 and
         * 5 are written.
         */
        public void serialize(Encoder encoder, VersionDto value) {
            // The getClass() calls serve only to throw NullPointerException early when encoder or
            // value is null, before any output starts.
            encoder.getClass();
            value.getClass();
            long code = value.versionCode;
            String name = value.versionName;
            String url = value.url;
            String sha = value.sha256;
            Long size = value.size;
            boolean required = value.required;
            long minCode = value.minVersionCode;
            String notes = value.notes;
            SerialDescriptor desc = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            // An element is written only when shouldEncodeElementDefault is true or its value differs from its
            // decode default: a nonzero long, a non-null string or size, or required set to true.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || code != 0) {
                compositeEncoder.encodeLongElement(desc, 0, code);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || name != null) {
                // Strings go through encodeNullableSerializableElement because they may be null;
                // when forced while null, an explicit null is written.
                compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || url != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, url);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || sha != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, sha);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || size != null) {
                // size is numeric but boxed and nullable, so it uses the nullable LongSerializer
                // rather than encodeLongElement.
                compositeEncoder.encodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, size);
            }
            // false is what a missing required decodes to, so false is skipped unless
            // shouldEncodeElementDefault returns true.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || required) {
                compositeEncoder.encodeBooleanElement(desc, 5, required);
            }
            // minVersionCode follows the same nonzero rule as versionCode, so a value of 0 is left
            // out unless forced.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || minCode != 0) {
                compositeEncoder.encodeLongElement(desc, 6, minCode);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || notes != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, notes);
            }
            compositeEncoder.endStructure(desc);
        }

        /**
         * Loops over the element indices the decoder reports, reading each into its local, then
         * creates one VersionDto and sets each field from its local or its default depending on
         * that field's bit in seen.
         */
        @Override
        public VersionDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            // seen records which elements were read, one bit per index. For input holding only
            // versionCode and required, seen = 1 | 32 = 33, and the other six fields keep their
            // defaults below.
            int seen = 0;
            boolean required = false;
            String name = null;
            long code = 0;
            long minCode = 0;
            String url = null;
            String sha = null;
            Long size = null;
            String notes = null;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop; any index outside 0 to 7 reaches the default branch and throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        code = compositeDecoder.decodeLongElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The call's result is typed Object here, so it is cast to String; the
                        // value from an earlier occurrence of the same element, or null the first
                        // time, is passed back in.
                        name = (String) compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                        seen |= 2;
                        break;
                    case 2:
                        url = (String) compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, url);
                        seen |= 4;
                        break;
                    case 3:
                        sha = (String) compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, sha);
                        seen |= 8;
                        break;
                    case 4:
                        // size is read with the nullable LongSerializer and cast to Long, matching
                        // how serialize writes element 4.
                        size = (Long) compositeDecoder.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, size);
                        seen |= 16;
                        break;
                    case 5:
                        required = compositeDecoder.decodeBooleanElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        minCode = compositeDecoder.decodeLongElement(desc, 6);
                        seen |= 64;
                        break;
                    case 7:
                        notes = (String) compositeDecoder.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, notes);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The object is created only after endStructure, so an exception from the loop or from
            // endStructure returns no partly filled VersionDto.
            compositeDecoder.endStructure(desc);
            VersionDto versionDto = new VersionDto();
            if ((seen & 1) == 0) {
                versionDto.versionCode = 0L;
            } else {
                versionDto.versionCode = code;
            }
            // Example: input with an explicit null versionName sets bit 2, and the decoded null is
            // stored, which ends up the same as the absent case.
            if ((seen & 2) == 0) {
                versionDto.versionName = null;
            } else {
                versionDto.versionName = name;
            }
            if ((seen & 4) == 0) {
                versionDto.url = null;
            } else {
                versionDto.url = url;
            }
            if ((seen & 8) == 0) {
                versionDto.sha256 = null;
            } else {
                versionDto.sha256 = sha;
            }
            if ((seen & 16) == 0) {
                versionDto.size = null;
            } else {
                versionDto.size = size;
            }
            if ((seen & 32) == 0) {
                versionDto.required = false;
            } else {
                versionDto.required = required;
            }
            if ((seen & 64) == 0) {
                versionDto.minVersionCode = 0L;
            } else {
                versionDto.minVersionCode = minCode;
            }
            if ((seen & 128) == 0) {
                versionDto.notes = null;
            } else {
                versionDto.notes = notes;
            }
            // The store-store fence keeps the field writes above from being reordered past later
            // stores, such as one that publishes the returned object to another thread.
            VarHandle.storeStoreFence();
            return versionDto;
        }

        /**
         * Builds a fresh array on each call in descriptor order: plain LongSerializer for
         * versionCode and minVersionCode, BooleanSerializer for required, and
         * BuiltinSerializers.nullable wrappers for the four strings and size, matching the
         * nullable methods serialize and deserialize use.
         */
        @Override
        public KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{
                longSerializer,
                BuiltinSerializers.nullable(stringSerializer),
                BuiltinSerializers.nullable(stringSerializer),
                BuiltinSerializers.nullable(stringSerializer),
                BuiltinSerializers.nullable(longSerializer),
                BooleanSerializer.INSTANCE,
                longSerializer,
                BuiltinSerializers.nullable(stringSerializer),
            };
        }

        /**
         * VersionDto declares no type parameters, so this returns the shared
         * JpegEncoder.EMPTY_SERIALIZERS array.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        /**
         * Untyped entry point that casts to VersionDto first, so a value of any other type throws
         * ClassCastException before anything is written.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VersionDto) value);
        }
    }

}
