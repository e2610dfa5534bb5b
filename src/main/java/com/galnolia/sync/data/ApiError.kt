package com.galnolia.sync.data

import kotlinx.serialization.Serializable

/** The body of a failed API call. */
@Serializable
data class ApiError(val error: String = "", val message: String = "", val code: String? = null)
