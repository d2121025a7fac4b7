/*
 * Maps a Tag to its name through a shared singleton instance. The untyped invoke casts its
 * argument to Tag, and the typed one checks it is not null before reading getTagName.
 */
package app.ui;

import ads.core.Intrinsics;

import kotlin.jvm.internal.Lambda;

import functions.OneArgFunction;

import net.zalrenor.app.domain.models.Tag;

public final class TagNameMapper extends Lambda implements OneArgFunction {
    public static final TagNameMapper instance = new TagNameMapper();

    @Override
    public Object invoke(Object value) {
        return this.invoke((Tag) value);
    }

    public final String invoke(Tag it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getTagName();
    }

    public TagNameMapper() {
        super(1);
    }
}
