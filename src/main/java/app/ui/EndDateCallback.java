/*
 * Takes the date picked in a dialog and stores it as the export fragment's fromDate in epoch
 * milliseconds. It then shows that date, formatted by AppUtils, in the tvFrom label.
 */
package app.ui;

import functions.p;

import app.binding.PostExportBinding;

import cg.k_2;

import java.util.Calendar;

import ads.core.le2;

import kotlin.Unit;

import app.util.AppUtils;

public final class EndDateCallback extends k_2 implements p {

    public final PostExportFragment fragment;

    @Override
    public Object h(Object dialogObject, Object dateObject) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) dialogObject;
        Calendar calendar = (Calendar) dateObject;
        le2.m(dialog, "<anonymous parameter 0>");

        le2.m(calendar, "dateTime");
        // This is written before the binding check, so the fragment keeps the date even when the
        // label cannot be updated.
        fragment.fromDate = calendar.getTime().getTime();
        PostExportFragment fragment = this.fragment;
        PostExportBinding postExportBinding = fragment.binding;
        // The binding is null once the views are gone. In that case the callback ends by throwing
        // rather than skipping the update.
        if (postExportBinding != null) {
            postExportBinding.tvFrom.setText(AppUtils.formatDateTime(fragment.fromDate));
            return Unit.INSTANCE;
        } else {
            le2.C("views");
            throw null;
        }
    }

    public EndDateCallback(PostExportFragment fragment) {
        super(2);
        this.fragment = fragment;
    }


}
