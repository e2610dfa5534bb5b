/*
 * Groups small serializable bodies under one class: a new conversation's title and type, a PIN,
 * and a media result holding an id.
 */
package com.galnolia.sync.data

import kotlinx.serialization.Serializable

/** Request and response bodies of single API calls. */
class Api {
    @Serializable
    data class NewConv(val title: String, val type: String)

    @Serializable
    data class PinBody(val pin: String)

    @Serializable
    data class MediaResult(val id: String)
}
