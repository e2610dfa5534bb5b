package com.galnolia.sync.data

import kotlinx.serialization.Serializable

@Serializable
data class ClientSettings(val displayName: String = "")
