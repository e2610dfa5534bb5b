package com.galnolia.sync.data

import kotlinx.serialization.Serializable

/** A synced message: the messages table's columns but the local state and path. */
@Serializable
data class MessageDto(
    val id: String,
    val conv: String,
    val seq: Long = 0,
    val sender: Long = 0,
    val type: String,
    val body: String? = null,
    val mediaId: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val acc: Double? = null,
    val takenAt: Long? = null,
    val createdAt: Long = 0
)
