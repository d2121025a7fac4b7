package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The export screen's "text" card: shows the loader and asks the user for the file to write; the
 * export launcher's result (CallbackDispatcher) hides the loader and runs the export into it.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final PostExportFragment fragment;
    public final int kind;

    public MediaClickListener(PostExportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.setLoadingVisible(true);
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, "journal_export.txt");
        fragment.exportLauncher.launch(intent);
    }
}
