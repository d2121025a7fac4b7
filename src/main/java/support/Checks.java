package support;

/**
 * Kotlin's null checks under the names the post page calls: those of ads.core.Intrinsics, and two
 * more names that hand on to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks extends ads.core.Intrinsics {
    private Checks() {
    }

    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
