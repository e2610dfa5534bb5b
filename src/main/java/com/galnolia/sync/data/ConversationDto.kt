package com.galnolia.sync.data

import kotlinx.serialization.Serializable

/** A conversation with its members, as the conversations table keeps it. */
@Serializable
data class ConversationDto(
    val id: String,
    val kind: String,
    val title: String? = null,
    val members: List<@Serializable(with = MemberDtoSerializer::class) MemberDto> = emptyList(),
    val lastSeq: Long = 0,
    val readSeq: Long = 0,
    val lastActivity: Long = 0,
    val lastPreview: String? = null
)
