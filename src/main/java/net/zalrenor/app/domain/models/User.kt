/*
 * Holds a user's id, name, avatar and email; only email may be null.
 */
package net.zalrenor.app.domain.models

data class User(val id: String, val name: String, val avatar: String, val email: String?)
