/*
 * A location sample of latitude, longitude, accuracy and timestamp, all required when decoding.
 */
package com.galnolia.sync.data

import kotlinx.serialization.Serializable

@Serializable
data class LocPoint(val lat: Double, val lng: Double, val acc: Double, val ts: Long)
