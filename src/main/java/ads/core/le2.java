/*
 * Each method is one call into kotlin.jvm.internal.Intrinsics or Room's StringUtil, so behaviour
 * and exception messages are those of the libraries; no state is kept.
 */
package ads.core;

import androidx.room.util.StringUtil;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks and Room's placeholder helper, under the short names the files call. */
public final class le2 {
    private le2() {
    }

    public static void C(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws a NullPointerException without a message when value is null.
     */
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Appends count question marks joined by commas: count 3 appends ?,?,? and count 0 appends
     * nothing.
     */
    public static void e(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
