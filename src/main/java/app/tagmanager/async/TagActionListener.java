/*
 * Callbacks a tag row uses to ask for editing or deletion of its tag.
 */
package app.tagmanager.async;

import net.zalrenor.app.domain.models.Tag;

public interface TagActionListener {
    void onEdit(Tag t);

    void onDelete(Tag t);
}
