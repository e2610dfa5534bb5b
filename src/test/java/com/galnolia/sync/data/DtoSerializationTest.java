/*
 * Checks the generated kotlinx.serialization serializers of the sync DTOs through Json.Default.
 * Most tests decode JSON text, inspect fields and encode back, expecting the exact input text, so
 * field order and number formatting must match. Other tests cover field-based equals, hashCode and
 * toString, failures on missing required fields, defaults for optional ones, nested lists and
 * maps, and an out-of-range element index fed in through reflective proxy decoders. The helpers
 * take a raw KSerializer, so every result is cast to its DTO type.
 */
package com.galnolia.sync.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;

import org.junit.Test;

import unnamed.UnknownIndexException;

public class DtoSerializationTest {

    /**
     * Json.Default leaves out properties that still hold their default value, which is why
     * defaulted fields vanish from the encoded text below.
     */
    private static final Json JSON = Json.Default;

    private static Object decode(KSerializer serializer, String text) {
        return JSON.decodeFromString(serializer, text);
    }

    private static String encode(KSerializer serializer, Object value) {
        return JSON.encodeToString(serializer, value);
    }

    @Test
    public void requiredFieldDtosRoundTripAndCompareByFields() {
        String member = "{\"id\":2,\"name\":\"Ann\"}";
        MemberDto dto = (MemberDto) decode(MemberDto.Companion.serializer(), member);
        // Encoding the decoded value must give back the input unchanged, so the serializer writes
        // id before name, as the input lists them.
        assertEquals(member, encode(MemberDto.Companion.serializer(), dto));
        MemberDto same = (MemberDto) decode(MemberDto.Companion.serializer(), member);
        assertEquals(dto, same);
        // The expected hash is 31 times id plus the name's hash: id 2 gives the 62.
        assertEquals(62 + "Ann".hashCode(), dto.hashCode());
        assertEquals("MemberDto(id=2, name=Ann)", dto.toString());

        String position = "{\"user\":3,\"name\":\"Bo\",\"lat\":1.5,\"lng\":2.5,\"acc\":4.0,\"ts\":9}";
        PositionDto where = (PositionDto) decode(PositionDto.Companion.serializer(), position);
        assertEquals(position, encode(PositionDto.Companion.serializer(), where));

        String pin = "{\"id\":\"p\",\"conv\":\"c\",\"sender\":1,\"mediaId\":\"m\",\"lat\":1.0,\"lng\":2.0,\"takenAt\":5}";
        PhotoPinDto photo = (PhotoPinDto) decode(PhotoPinDto.Companion.serializer(), pin);
        assertEquals(pin, encode(PhotoPinDto.Companion.serializer(), photo));
        // Two separate decodes of the same text must hash alike, as equal values do.
        assertEquals(photo.hashCode(), decode(PhotoPinDto.Companion.serializer(), pin).hashCode());
    }

    @Test
    public void missingRequiredFieldFails() {
        MissingFieldException error = assertThrows(MissingFieldException.class,
                () -> decode(MemberDto.Companion.serializer(), "{\"id\":2}"));
        // The exception names each missing property; here only name is absent.
        assertTrue(error.getMissingFields().contains("name"));
        // ReceiptDto needs fields besides id: an object with only id fails, while user with readAt
        // decodes below.
        assertThrows(MissingFieldException.class, () -> decode(ReceiptDto.Companion.serializer(), "{\"id\":\"r\"}"));
    }

    @Test
    public void optionalFieldsDefaultAndAreLeftOut() {
        ReceiptDto receipt = (ReceiptDto) decode(ReceiptDto.Companion.serializer(), "{\"user\":7,\"readAt\":11}");
        assertNull(receipt.id);
        assertNull(receipt.deliveredAt);
        assertEquals(Long.valueOf(11), receipt.readAt);
        // Null optional fields are omitted, so only user and readAt are written.
        assertEquals("{\"user\":7,\"readAt\":11}", encode(ReceiptDto.Companion.serializer(), receipt));
        // toString, unlike encoding, lists every field with nulls included.
        assertEquals("ReceiptDto(id=null, conv=null, user=7, deliveredAt=null, readAt=11, updatedAt=null)", receipt.toString());

        VersionDto version = (VersionDto) decode(VersionDto.Companion.serializer(), "{}");
        // An empty object gives versionCode 0 and a null url, and encodes back to {} since every
        // value is a default.
        assertEquals(0, version.versionCode);
        assertNull(version.url);
        assertEquals("{}", encode(VersionDto.Companion.serializer(), version));
        VersionDto newer = (VersionDto) decode(VersionDto.Companion.serializer(),
                "{\"versionCode\":4,\"url\":\"/u\",\"size\":10,\"required\":true}");
        assertEquals(Long.valueOf(10), newer.size);
        assertTrue(newer.required);
    }

    @Test
    public void syncDtoReadsItsListsAndMaps() {
        String text = "{\"messages\":[{\"id\":\"m1\",\"conv\":\"c\",\"seq\":3,\"sender\":1,\"type\":\"text\",\"body\":\"hi\",\"createdAt\":5}],"
                + "\"receipts\":[{\"id\":\"m1\",\"user\":2}],\"more\":{\"c\":true},\"seqs\":{\"c\":3},\"now\":99}";
        SyncDto sync = (SyncDto) decode(SyncDto.Companion.serializer(), text);
        MessageDto message = (MessageDto) sync.messages.get(0);
        assertEquals("hi", message.getBody());
        assertEquals(3, message.getSeq());
        assertEquals(2, ((ReceiptDto) sync.receipts.get(0)).user);
        assertEquals(Boolean.TRUE, sync.more.get("c"));
        // The seqs map holds Long values, so the expected value is 3L rather than an int.
        assertEquals(3L, sync.seqs.get("c"));
        assertEquals(99, sync.now);
        // The whole nested structure, inner DTOs, lists and maps included, must re-encode to the
        // identical text.
        assertEquals(text, encode(SyncDto.Companion.serializer(), sync));

        SyncDto empty = (SyncDto) decode(SyncDto.Companion.serializer(), "{}");
        assertTrue(empty.messages.isEmpty());
        assertTrue(empty.seqs.isEmpty());
        // When absent, messages and seqs default to empty collections but more defaults to null;
        // either way all three are left out when encoding.
        assertNull(empty.more);
        assertEquals("{}", encode(SyncDto.Companion.serializer(), empty));
    }

    @Test
    public void unknownElementIndexFails() {
        // Every call on this proxy answers 9, so decodeElementIndex reports an element index that
        // MemberDto does not have.
        CompositeDecoder composite = (CompositeDecoder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CompositeDecoder.class}, (proxy, method, args) -> 9);
        // This outer proxy returns the composite decoder from every call, which is what
        // beginStructure needs to hand back.
        Decoder decoder = (Decoder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Decoder.class}, (proxy, method, args) -> composite);
        // The generated deserializer rejects the unknown index with UnknownIndexException instead
        // of skipping it.
        assertThrows(UnknownIndexException.class, () -> MemberDto.$serializer.INSTANCE.deserialize(decoder));
    }

    @Test
    public void missingDtosRoundTrip() {
        String conversation = "{\"id\":\"c1\",\"kind\":\"group\",\"title\":\"Team\",\"members\":[{\"id\":1,\"name\":\"A\"}],\"lastSeq\":4}";
        // These DTOs are reached through companion objects created with new rather than a static
        // Companion field.
        ConversationDto dto = (ConversationDto) decode(new ConversationDtoCompanion().serializer(), conversation);
        assertEquals("A", dto.getMembers().get(0).name);
        assertEquals(conversation, encode(new ConversationDtoCompanion().serializer(), dto));

        MapDto map = (MapDto) decode(new MapDtoCompanion().serializer(),
                "{\"people\":[{\"user\":3,\"name\":\"Bo\",\"lat\":1.5,\"lng\":2.5,\"acc\":4.0,\"ts\":9}],\"photos\":[]}");
        assertEquals("Bo", map.getPeople().get(0).name);

        LoginRequest login = new LoginRequest("1234", "dev", "Phone", "android");
        assertEquals("{\"pin\":\"1234\",\"deviceId\":\"dev\",\"deviceName\":\"Phone\",\"platform\":\"android\"}",
                encode(new LoginRequestCompanion().serializer(), login));
        ApiError error = (ApiError) decode(new ApiErrorCompanion().serializer(), "{\"error\":\"session_invalid\"}");
        // Fields absent from the error JSON take the defaults given here, and equality compares
        // all three fields.
        assertEquals(new ApiError("session_invalid", "", null), error);
        assertEquals("{\"id\":\"x\"}", encode(new MediaResultCompanion().serializer(), new Api.MediaResult("x")));
    }
}
