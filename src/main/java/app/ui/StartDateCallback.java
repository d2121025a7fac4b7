/*
 * Takes the date picked in the dialog opened by ActionClickListener and stores it as the export
 * fragment's toDate in epoch milliseconds. It then shows that date, formatted, in the tvTo label.
 */
package app.ui;

import functions.p;

import app.binding.PostExportBinding;

import cg.k_2;

import java.util.Calendar;

import ads.core.le2;

import kotlin.Unit;

import app.util.AppUtils;

public final class StartDateCallback extends k_2 implements p {

    public final PostExportFragment fragment;


    @Override
    public Object h(Object dialogObject, Object dateObject) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) dialogObject;
        Calendar calendar = (Calendar) dateObject;
        le2.m(dialog, "<anonymous parameter 0>");
        le2.m(calendar, "dateTime");

        // This is written before the binding check, so the fragment keeps the date even if the
        // label update fails.
        fragment.toDate = calendar.getTime().getTime();
        PostExportFragment fragment = this.fragment;
        PostExportBinding postExportBinding = fragment.binding;
        // A null binding means the views are gone. The callback then throws instead of setting the
        // label.
        if (postExportBinding != null) {
            postExportBinding.tvTo.setText(AppUtils.formatDateTime(fragment.toDate));
            return Unit.INSTANCE;
        }
        le2.C("views");
        throw null;
    }

    public StartDateCallback(PostExportFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
