/*
 * Wraps the generated serializers of MemberDto, PositionDto and PhotoPinDto in Kotlin objects, so
 * they can be named in @Serializable(with = ...). Each object delegates every call, and the cast
 * is unchecked, hence the suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galnolia.sync.data

import kotlinx.serialization.KSerializer

/** The Java DTOs' own serializers, for Kotlin DTOs that hold them. */
object MemberDtoSerializer : KSerializer<MemberDto> by (MemberDto.Companion.serializer() as KSerializer<MemberDto>)

object PositionDtoSerializer : KSerializer<PositionDto> by (PositionDto.Companion.serializer() as KSerializer<PositionDto>)

object PhotoPinDtoSerializer : KSerializer<PhotoPinDto> by (PhotoPinDto.Companion.serializer() as KSerializer<PhotoPinDto>)
