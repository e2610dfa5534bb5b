package com.galnolia.sync.data

import kotlinx.serialization.Serializable

/** The people's last positions and the photos pinned on the map. */
@Serializable
data class MapDto(
    val people: List<@Serializable(with = PositionDtoSerializer::class) PositionDto> = emptyList(),
    val photos: List<@Serializable(with = PhotoPinDtoSerializer::class) PhotoPinDto> = emptyList()
)
