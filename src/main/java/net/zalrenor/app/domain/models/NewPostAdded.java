/*
 * Declares an empty final class with no fields or methods, so its instances carry no data.
 */
package net.zalrenor.app.domain.models;

public final class NewPostAdded {
}
