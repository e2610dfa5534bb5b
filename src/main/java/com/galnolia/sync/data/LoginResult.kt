package com.galnolia.sync.data

import kotlinx.serialization.Serializable

/** The signed-in user. */
@Serializable
data class LoginResult(val userId: Long = 0, val name: String = "")
