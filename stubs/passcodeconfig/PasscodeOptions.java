package passcodeconfig;

import android.content.Context;

/**
 * Stand-in for the passcode screen library's configuration (the library is not served): what the
 * PIN pad shows and does, filled through the Builder's fields. mode 0 sets a new PIN (asked twice,
 * the second time under title), mode 1 checks the entered PIN.
 */
public final class PasscodeOptions {
    public static final int MODE_CREATE = 0;
    public static final int MODE_AUTH = 1;

    public final int mode;
    public final String pin;
    public final boolean allowBack;
    public final boolean showHeader;
    public final String title;
    public final String buttonLabel;
    public final boolean showStep;
    public final boolean hasNext;
    public final String forgotLabel;

    public PasscodeOptions(Builder builder, Object unused) {
        mode = builder.mode;
        pin = builder.pin;
        allowBack = builder.allowBack;
        showHeader = builder.showHeader;
        title = builder.title;
        buttonLabel = builder.buttonLabel;
        showStep = builder.showStep;
        hasNext = builder.hasNext;
        forgotLabel = builder.forgotLabel;
    }

    public static final class Builder {
        public final Context context;
        public int mode = MODE_CREATE;
        /** The screen's header (the first title). */
        public String pin;
        public boolean allowBack;
        public boolean showHeader;
        /** The header of the second entry when a new PIN is confirmed. */
        public String title;
        /** The label of the button that moves on to the confirmation. */
        public String buttonLabel;
        public boolean showStep;
        public boolean hasNext;
        /** The text of the "forgot" link, shown when checking a PIN. */
        public String forgotLabel;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
