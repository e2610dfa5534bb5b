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
    public static final VersionDtoCompanion Companion = new VersionDtoCompanion();

    /**
     * versionCode and minVersionCode default to 0 and are left out of output when 0.
     */
    public long versionCode;

    public String versionName;

    public String url;

    public String sha256;

    /**
     * Boxed, so a missing size stays null and is not confused with a size of 0.
     */
    public Long size;

    public boolean required;

    public long minVersionCode;

    public String notes;

    /**
     * All eight fields take part. Keep this list and the one in hashCode in step when a field is
     * added.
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

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Each null reference adds 0,
        // and int overflow wraps. required and minVersionCode go in through HashUtil.mixBoolean
        // and HashMath.combineLong rather than inline.
        int iHashCode = Long.hashCode(this.versionCode) * 31;
        String str = this.versionName;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.sha256;
        int iHashCode4 = (iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Long l = this.size;
        int iMixBoolean = HashUtil.mixBoolean((iHashCode4 + (l != null ? l.hashCode() : 0)) * 31, 31, this.required);
        int iHashCode5 = HashMath.combineLong(this.minVersionCode, iMixBoolean, 31);
        String str4 = this.notes;
        return iHashCode5 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        long j = this.versionCode;
        String str = this.versionName;
        String str2 = this.url;
        String str3 = this.sha256;
        Long l = this.size;
        boolean z = this.required;
        long j2 = this.minVersionCode;
        String str4 = this.notes;
        StringBuilder sb = new StringBuilder("VersionDto(versionCode=");
        sb.append(j);
        sb.append(", versionName=");
        sb.append(str);
        sb.append(", url=");
        sb.append(str2);
        sb.append(", sha256=");
        sb.append(str3);
        sb.append(", size=");
        sb.append(l);
        sb.append(", required=");
        sb.append(z);
        sb.append(", minVersionCode=");
        sb.append(j2);
        sb.append(", notes=");
        return HashUtil.appendWithSuffix(sb, str4, ")");
    }

    /* Generated serializer. */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        public static final int $stable = 0;

        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name and element names are the wire keys. Their order gives the indices 0
            // to 7 used by serialize, deserialize and childSerializers. Each element is marked
            // optional, matching the defaults that deserialize fills.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galnolia.sync.data.VersionDto", $serializer, 8);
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

        public void serialize(Encoder encoder, VersionDto value) {
            // Null arguments fail here with NullPointerException before beginStructure is reached.
            encoder.getClass();
            value.getClass();
            long j = value.versionCode;
            String str = value.versionName;
            String str2 = value.url;
            String str3 = value.sha256;
            Long l = value.size;
            boolean z = value.required;
            long j2 = value.minVersionCode;
            String str4 = value.notes;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // An element is written only when shouldEncodeElementDefault is true or its value differs from its
            // decode default: a nonzero long, a non-null string or size, or required set to true.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || j != 0) {
                compositeEncoder.encodeLongElement(serialDescriptor, 0, j);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || str2 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || str3 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str3);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || l != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, l);
            }
            // false is what a missing required decodes to, so false is skipped unless
            // shouldEncodeElementDefault returns true.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || z) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 5, z);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || j2 != 0) {
                compositeEncoder.encodeLongElement(serialDescriptor, 6, j2);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || str4 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str4);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public VersionDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // i records which elements were read, one bit per index. For input holding only
            // versionCode and required, i = 1 | 32 = 33, and the other six fields keep their
            // defaults below.
            int i = 0;
            boolean zDecodeBooleanElement = false;
            String str = null;
            long jDecodeLongElement = 0;
            long jDecodeLongElement2 = 0;
            String str2 = null;
            String str3 = null;
            Long l = null;
            String str4 = null;
            boolean z = true;
            while (z) {
                // -1 ends the loop, and indices above 7 throw UnknownFieldException. Fields may
                // come in any order. A repeated long or boolean simply overwrites the earlier one.
                int iDecodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        jDecodeLongElement = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        // If the element repeats, the string read so far is passed back in.
                        str = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                        i |= 2;
                        break;
                    case 2:
                        str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
                        i |= 4;
                        break;
                    case 3:
                        str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str3);
                        i |= 8;
                        break;
                    case 4:
                        l = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, l);
                        i |= 16;
                        break;
                    case 5:
                        zDecodeBooleanElement = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        i |= 32;
                        break;
                    case 6:
                        jDecodeLongElement2 = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                        i |= 64;
                        break;
                    case 7:
                        str4 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str4);
                        i |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Defaults here must match the skip rules in serialize: 0 for versionCode and
            // minVersionCode, false for required, and null for the rest.
            VersionDto versionDto = new VersionDto();
            if ((i & 1) == 0) {
                versionDto.versionCode = 0L;
            } else {
                versionDto.versionCode = jDecodeLongElement;
            }
            if ((i & 2) == 0) {
                versionDto.versionName = null;
            } else {
                versionDto.versionName = str;
            }
            if ((i & 4) == 0) {
                versionDto.url = null;
            } else {
                versionDto.url = str2;
            }
            if ((i & 8) == 0) {
                versionDto.sha256 = null;
            } else {
                versionDto.sha256 = str3;
            }
            if ((i & 16) == 0) {
                versionDto.size = null;
            } else {
                versionDto.size = l;
            }
            if ((i & 32) == 0) {
                versionDto.required = false;
            } else {
                versionDto.required = zDecodeBooleanElement;
            }
            if ((i & 64) == 0) {
                versionDto.minVersionCode = 0L;
            } else {
                versionDto.minVersionCode = jDecodeLongElement2;
            }
            if ((i & 128) == 0) {
                versionDto.notes = null;
            } else {
                versionDto.notes = str4;
            }
            // Stops the field writes above from moving past later stores, including the one that
            // hands the object to another thread.
            VarHandle.storeStoreFence();
            return versionDto;
        }

        @Override
        public KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order must match the descriptor. Strings and size are wrapped as nullable
            // because those fields default to null. versionCode, minVersionCode and required are
            // primitives and are not wrapped.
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

        @Override
        public KSerializer[] typeParametersSerializers() {
            // VersionDto is not generic, so there are no type-parameter serializers.
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        /**
         * Untyped bridge: anything other than a VersionDto fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VersionDto) value);
        }
    }

}
