/*
 * Mutable record of an affirmation: id, visibility flag and text.
 */
package net.zalrenor.app.domain.models

data class Affirmation(
    var id: Int = 0,
    var show: Boolean = true,
    var text: String = ""
)
