/*
 * Serializable settings with only a display name, which is empty when the JSON omits it.
 */
package com.galnolia.sync.data

import kotlinx.serialization.Serializable

@Serializable
data class ClientSettings(@JvmField val displayName: String = "")
