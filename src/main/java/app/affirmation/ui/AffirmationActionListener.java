/*
 * Callbacks an affirmation row uses to report a toggled show flag, an edit tap or a delete tap.
 */
package app.affirmation.ui;

import net.zalrenor.app.domain.models.Affirmation;

public interface AffirmationActionListener {
    void onShowChanged(Affirmation affirmation);

    void onEditClicked(Affirmation affirmation);

    void onDeleteClicked(Affirmation affirmation);
}
