/*
 * The sign-in body: the PIN plus the device's id, name and platform, all required strings.
 */
package com.galnolia.sync.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(val pin: String, val deviceId: String, val deviceName: String, val platform: String)
