package adsinternal;

import android.content.Context;

/** Stand-in for Google Mobile Ads (not served): its config flags, all at their off defaults. */
public final class AdsConfigFlags {
    public static final Flag backgroundInitFlag = new Flag(false);

    public static void initialize(Context context) {
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
