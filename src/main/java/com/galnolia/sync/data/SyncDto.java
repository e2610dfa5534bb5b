/*
 * Data holder for five fields (messages, receipts, a nullable more map, seqs and a long now) that
 * converts to and from any kotlinx.serialization format through the nested $serializer singleton,
 * which Companion.serializer() returns. The serializer's static block builds a five-element
 * descriptor once, and serialize, deserialize and childSerializers all address elements by the
 * same indices 0 to 4. The four collection elements fetch their serializers from the shared
 * $childSerializers array on first use. deserialize gathers values in locals and a bitmask, and
 * only after the input ends creates the object. equals, hashCode and toString walk the same five
 * fields in declaration order.
 */
package com.galnolia.sync.data;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BuiltinSerializers;
import unnamed.ChatUiUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Deprecated;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.GeneratedSerializer;
import unnamed.JpegEncoder;
import unnamed.LazyFactory;
import unnamed.LazyThreadSafetyMode;
import unnamed.LongSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerializerRef;
import unnamed.UnknownFieldException;
import kotlin.Lazy;

/**
 * Sync payload with five optional fields. deserialize fills any absent field with a default (empty
 * list, empty map, null or 0), and serialize leaves out a field equal to that default unless
 * the encoder's shouldEncodeElementDefault returns true. Decoding what was encoded therefore gives an equal object.
 */
public final class SyncDto {
    /**
     * Reached through SyncDtoCompanion.serializer(), which hands back $serializer.INSTANCE.
     */
    public static final SyncDtoCompanion Companion = new SyncDtoCompanion();

    // Element serializers, created on first use; "now" has none here.
    public static final Lazy[] $childSerializers;

    /**
     * Element 0; absent input leaves it as EmptyList.INSTANCE, and hashCode calls
     * messages.hashCode() with no null check, so it must be non-null there.
     */
    public List messages;

    /**
     * Element 1; same rules as messages, defaulting to the same EmptyList.INSTANCE.
     */
    public List receipts;

    /**
     * Element 2 and the only field allowed to be null: absent input leaves it null, hashCode
     * counts null as 0, and both directions use the nullable element methods.
     */
    public Map more;

    /**
     * Element 3; absent input gives EmptyMap.INSTANCE, and like messages it must be non-null when
     * hashCode runs.
     */
    public Map seqs;

    /**
     * Element 4, a primitive long read and written with the long element methods rather than a
     * serializer from $childSerializers.
     */
    public long now;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 0 to 3 follow the descriptor indices of messages, receipts, more and seqs. Slot 4
        // stays null because now goes through encodeLongElement, decodeLongElement and
        // LongSerializer, so nothing may call children[4].getValue().
        $childSerializers = new Lazy[]{
            LazyFactory.lazy(lazyThreadSafetyMode, new SerializerRef((byte) 16)),
            LazyFactory.lazy(lazyThreadSafetyMode, new SerializerRef((byte) 17)),
            LazyFactory.lazy(lazyThreadSafetyMode, new SerializerRef((byte) 18)),
            LazyFactory.lazy(lazyThreadSafetyMode, new SerializerRef((byte) 19)),
            null,
        };
    }

    /**
     * Compares the five fields in declaration order and returns false at the first difference; the
     * lists and maps go through ChatUiUtils.areEqualNullable, while now is compared as a
     * primitive.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncDto)) {
            return false;
        }
        SyncDto syncDto = (SyncDto) obj;
        if (!ChatUiUtils.areEqualNullable(this.messages, syncDto.messages)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.receipts, syncDto.receipts)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.more, syncDto.more)) {
            return false;
        }
        if (!ChatUiUtils.areEqualNullable(this.seqs, syncDto.seqs)) {
            return false;
        }
        return this.now == syncDto.now;
    }

    /**
     * Folds fields with multiplier 31 in declaration order, giving (((h(messages)*31 +
     * h(receipts))*31 + h(more))*31 + h(seqs))*31 + Long.hashCode(now). Only more is null-checked
     * and adds 0 when null; a null messages, receipts or seqs throws NullPointerException.
     * Example: with all four collection hashes 0 and now = 1, every intermediate is 0 and the
     * result is 1.
     */
    @Override
    public final int hashCode() {
        int messagesHash = this.messages.hashCode() * 31;
        int receiptsHash = this.receipts.hashCode();
        int upToReceipts = (messagesHash + receiptsHash) * 31;
        Map map = this.more;
        int upToMore = (upToReceipts + (map == null ? 0 : map.hashCode())) * 31;
        int seqsHash = this.seqs.hashCode();
        // Adding seqsHash before upToMore gives the same sum as the declaration order, since
        // addition is commutative.
        int upToSeqs = (seqsHash + upToMore) * 31;
        return Long.hashCode(this.now) + upToSeqs;
    }

    /**
     * Produces SyncDto(messages=..., receipts=..., more=..., seqs=..., now=...) with each value in
     * its own toString form; a null more prints as null through StringBuilder.append.
     */
    @Override
    public final String toString() {
        List messages = this.messages;
        List receipts = this.receipts;
        Map more = this.more;
        Map seqs = this.seqs;
        long now = this.now;
        StringBuilder sb = new StringBuilder("SyncDto(messages=");
        sb.append(messages);
        sb.append(", receipts=");
        sb.append(receipts);
        sb.append(", more=");
        sb.append(more);
        sb.append(", seqs=");
        sb.append(seqs);
        sb.append(", now=");
        sb.append(now);
        sb.append(")");
        return sb.toString();
    }

    /* Generated serializer. */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        /**
         * The one instance, created in the static block below and returned by
         * SyncDtoCompanion.serializer().
         */
        public static final $serializer INSTANCE;
        public static final int $stable = 0;

        /**
         * Built once in the static block and shared by every serialize and deserialize call.
         */
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The element count 5 must match the addElement calls below and the indices used in
            // serialize, deserialize, childSerializers and $childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galnolia.sync.data.SyncDto", $serializer, 5);
            // Each name is the element's key in name-based formats, and true marks it optional,
            // which is what lets deserialize accept input that leaves it out.
            generatedDescriptor.addElement("messages", true);
            generatedDescriptor.addElement("receipts", true);
            generatedDescriptor.addElement("more", true);
            generatedDescriptor.addElement("seqs", true);
            generatedDescriptor.addElement("now", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Copies the fields into locals, opens a structure on the descriptor, writes elements 0 to
         * 4 in index order, then closes it; endStructure must follow the last element write.
         */
        public void serialize(Encoder encoder, SyncDto value) {
            // The getClass() calls serve only to throw NullPointerException early when encoder or
            // value is null, before any output starts.
            encoder.getClass();
            value.getClass();
            long now = value.now;
            Map seqs = value.seqs;
            Map more = value.more;
            List receipts = value.receipts;
            List messages = value.messages;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] children = SyncDto.$childSerializers;
            // An element is written when shouldEncodeElementDefault is true or its value differs from the
            // default that deserialize would restore. Otherwise it is omitted.
            boolean shouldEncode = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
            // One EmptyList reference is the comparison default for both messages and receipts.
            EmptyList emptyList = EmptyList.INSTANCE;
            if (shouldEncode || !ChatUiUtils.areEqualNullable(messages, emptyList)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) children[0].getValue(), messages);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !ChatUiUtils.areEqualNullable(receipts, emptyList)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) children[1].getValue(), receipts);
            }
            // more defaults to null, so it is written only when non-null or forced; when forced
            // while null, the nullable writer emits an explicit null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || more != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) children[2].getValue(), more);
            }
            // seqs is compared with EmptyMap.INSTANCE, the value deserialize stores when element 3
            // is absent.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !ChatUiUtils.areEqualNullable(seqs, EmptyMap.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) children[3].getValue(), seqs);
            }
            // Example: now = 0 with no forcing writes nothing for element 4, while now = 5 writes
            // it as a long element.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || now != 0) {
                compositeEncoder.encodeLongElement(serialDescriptor, 4, now);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Reads elements in whatever order the decoder reports them, storing each in a local, then
         * creates one SyncDto and fills every field from either its decoded local or its default.
         */
        @Override
        public SyncDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] children = SyncDto.$childSerializers;
            boolean reading = true;
            // seen is a presence mask with bit k set once element k is read. With only messages and
            // now present, seen = 1 | 16 = 17, and the other three fields take their defaults below.
            int seen = 0;
            List receipts = null;
            List messages = null;
            Map seqs = null;
            Map more = null;
            long now = 0;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop; any index outside 0 to 4 reaches the default branch and throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The value from an earlier occurrence of the same element, or null the
                        // first time, is passed back in; a repeated element overwrites the local
                        // and the bit simply stays set.
                        messages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) children[0].getValue(), messages);
                        seen |= 1;
                        break;
                    case 1:
                        receipts = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) children[1].getValue(), receipts);
                        seen |= 2;
                        break;
                    case 2:
                        // A present but null more still sets bit 4, and the result matches the
                        // absent case.
                        more = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) children[2].getValue(), more);
                        seen |= 4;
                        break;
                    case 3:
                        seqs = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) children[3].getValue(), seqs);
                        seen |= 8;
                        break;
                    case 4:
                        now = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The object is created only after endStructure, so an exception from the loop or from
            // endStructure returns no partly filled SyncDto.
            compositeDecoder.endStructure(serialDescriptor);
            SyncDto syncDto = new SyncDto();
            EmptyList emptyList = EmptyList.INSTANCE;
            if ((seen & 1) == 0) {
                syncDto.messages = emptyList;
            } else {
                syncDto.messages = messages;
            }
            if ((seen & 2) == 0) {
                syncDto.receipts = emptyList;
            } else {
                syncDto.receipts = receipts;
            }
            if ((seen & 4) == 0) {
                syncDto.more = null;
            } else {
                syncDto.more = more;
            }
            if ((seen & 8) == 0) {
                syncDto.seqs = EmptyMap.INSTANCE;
            } else {
                syncDto.seqs = seqs;
            }
            if ((seen & 16) == 0) {
                syncDto.now = 0L;
            } else {
                syncDto.now = now;
            }
            // The store-store fence keeps the field writes above from being reordered past later
            // stores, such as one that publishes the returned object to another thread.
            VarHandle.storeStoreFence();
            return syncDto;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] children = SyncDto.$childSerializers;
            return new KSerializer[]{
                (KSerializer) children[0].getValue(),
                (KSerializer) children[1].getValue(),
                BuiltinSerializers.nullable((KSerializer) children[2].getValue()),
                (KSerializer) children[3].getValue(),
                LongSerializer.INSTANCE,
            };
        }

        /**
         * SyncDto declares no type parameters, so this returns the shared
         * JpegEncoder.EMPTY_SERIALIZERS array.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return JpegEncoder.EMPTY_SERIALIZERS;
        }

        /**
         * Untyped entry point that casts to SyncDto first, so a value of any other type throws
         * ClassCastException before anything is written.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SyncDto) value);
        }
    }

}
