/*
 * Per-day summary pairing a note count with an average mood value.
 */
package net.zalrenor.app.domain.models

data class DayData(
    var noOfNote: Int,
    var avgMood: Float
)
