package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat's colour lookup under the names the theme builder's colour chooser uses. */
public final class ColorResources {
    public static final Object colorLock = new Object();

    private ColorResources() {
    }

    public static final class Resolver {
        private Resolver() {
        }

        /** ContextCompat.getColor. */
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
