/*
 * A contact's id and name; both are required, so JSON that lacks either fails to decode.
 */
package com.galnolia.sync.data

import kotlinx.serialization.Serializable

@Serializable
data class ContactDto(val id: Long, val name: String)
