package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.BillingServiceStandIn;

/**
 * Drives the app as a user does, under Robolectric: starts the manifest's launcher activity with the
 * manifest's application, taps views by id or text, types, presses back, lets time pass, and shows
 * the screen as a view tree and a PNG. Used by the start command (StartApp) and the tests.
 */
public class AppDriver {
    public final ActivityController<? extends Activity> controller;
    public final Activity activity;
    /** The Play Store's billing service as this device has it: answers unpaid. */
    public final BillingServiceStandIn billing = new BillingServiceStandIn();

    @SuppressWarnings("unchecked")
    public AppDriver() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(BillingServiceStandIn.PACKAGE, BillingServiceStandIn.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BillingServiceStandIn.BIND_ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(BillingServiceStandIn.BIND_ACTION)
                .setPackage(BillingServiceStandIn.PACKAGE).setComponent(service), service, billing);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, launcher).setup();
        activity = controller.get();
    }

    /** The activity on screen now: a language change recreates it. */
    public Activity shown() {
        return controller.get();
    }

    public AppDriver waitSeconds(double seconds) {
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Lets time pass, a tenth of a second at a time, until done holds or the given seconds are over. */
    public AppDriver waitUntil(double seconds, java.util.function.BooleanSupplier done) {
        for (double waited = 0; waited < seconds && !done.getAsBoolean(); waited += 0.1) {
            waitSeconds(0.1);
        }
        return this;
    }

    /** The fragment shown in the given container. */
    public androidx.fragment.app.Fragment fragmentIn(int containerId) {
        return ((androidx.fragment.app.FragmentActivity) shown()).getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * The shown view whose id name or text is the given one (id first), looked for where a user looks
     * first: the open dialogs (latest first), the screen on top, then the whole window.
     */
    public View find(String idOrText) {
        int id = Character.isDigit(idOrText.charAt(0)) ? 0
                : shown().getResources().getIdentifier(idOrText, "id", shown().getPackageName());
        for (View root : roots()) {
            View view = id == 0 ? null : find(root, id, null);
            view = view != null ? view : find(root, 0, idOrText);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no shown view with id or text " + idOrText + "\n" + tree());
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : shownDialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        List<androidx.fragment.app.Fragment> screens =
                ((androidx.fragment.app.FragmentActivity) shown()).getSupportFragmentManager().getFragments();
        for (int i = screens.size() - 1; i >= 0; i--) {
            View view = screens.get(i).getView();
            if (view != null && view.isShown()) {
                roots.add(view);
                break;
            }
        }
        roots.add(shown().getWindow().getDecorView());
        return roots;
    }

    private static List<Dialog> shownDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    private static View find(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or its nearest clickable parent, as a finger does. */
    public AppDriver tap(String idOrText) {
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return waitSeconds(0.5);
    }

    public AppDriver type(String idOrText, String text) {
        View view = find(idOrText);
        view.requestFocus();
        ((EditText) view).setText(text);
        return waitSeconds(0.5);
    }

    public AppDriver back() {
        ((androidx.activity.ComponentActivity) shown()).getOnBackPressedDispatcher().onBackPressed();
        return waitSeconds(0.5);
    }

    /** Runs one action of the start command: tap:ID_OR_TEXT, type:ID_OR_TEXT=TEXT, back, wait:SECONDS. */
    public AppDriver run(String action) {
        String[] parts = action.split(":", 2);
        switch (parts[0]) {
            case "tap": return tap(parts[1]);
            case "type": return type(parts[1].substring(0, parts[1].indexOf('=')), parts[1].substring(parts[1].indexOf('=') + 1));
            case "back": return back();
            case "wait": return waitSeconds(Double.parseDouble(parts[1]));
            default: throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** The screen's views, one a line: class, id, text, and whether it is shown. */
    public String tree() {
        StringBuilder out = new StringBuilder();
        tree(shown().getWindow().getDecorView(), 0, out);
        for (Dialog dialog : shownDialogs()) {
            out.append("Dialog\n");
            tree(dialog.getWindow().getDecorView(), 1, out);
        }
        return out.toString();
    }

    private void tree(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(shown().getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.isShown() ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Writes the screen as a PNG, the open dialogs drawn over it in the middle. */
    public void png(File file) throws IOException {
        View root = shown().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View window = dialogs.get(i).getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
