/*
 * Exception for an asset pack download error code, whose message is "Asset Pack Download
 * Error(code): " followed by the code's name and a documentation anchor when ErrorCodeText.names
 * knows the code.
 */
package oblanex;

import java.util.HashMap;
import java.util.Map;

import errors.TaskException;
import model.ErrorCodeText;

public class AssetPackException extends TaskException {
    public AssetPackException(final int n) {
        super(formatMessage(n));
        // Checked only after super, which Java requires to run first, so a zero code still has its
        // message formatted before the exception is thrown.
        if (n == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String formatMessage(final int n) {
        final Object[] array = new Object[2];
        array[0] = n;
        final Map<Integer, String> a = ErrorCodeText.names;
        final Integer value = n;
        String string;
        if (!((HashMap)a).containsKey(value)) {
            // Unknown codes end the message with nothing after the colon, e.g. "Asset Pack
            // Download Error(999): ".
            string = "";
        }
        else {
            final String s = ((HashMap<Integer, String>)a).get(value);
            final String s2 = ((HashMap<Integer, String>)ErrorCodeText.anchors).get(value);
            final int length = String.valueOf(s).length();
            final int length2 = String.valueOf(s2).length();
            final StringBuilder sb = new StringBuilder(length + 113 + length2);
            sb.append(s);
            sb.append(" (https://developer.android.com/reference/com/google/android/play/core/oblanex/model/AssetPackErrorCode.html#");
            sb.append(s2);
            sb.append(")");
            string = sb.toString();
        }
        array[1] = string;
        return String.format("Asset Pack Download Error(%d): %s", array);
    }
}
