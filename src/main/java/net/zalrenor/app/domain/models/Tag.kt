/*
 * Named tag with an integer id, defaulting to zero and empty.
 */
package net.zalrenor.app.domain.models

data class Tag(var tagId: Int = 0, var tagName: String = "")
