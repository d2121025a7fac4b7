/*
 * Collects unrelated static helpers for an Android app: font and background lookup by name, date
 * formatting, copying media under the app data directory, enabling components, debug logging,
 * 16-byte block padding and doubling, and a binary patch applier. The patch methods are the only
 * ones that depend on each other. applyPatch reads opcodes and hands each byte range to
 * copyFromPatch or copyFromSource. It passes them one shared 16384-byte buffer and the output
 * budget still left, so no step writes past outputLength. copyUriToFile and toMediaUri share the
 * medias directory under the app data dir, and checked exceptions escape undeclared through
 * sneakyThrow.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;


import ads.Intrinsics;






import kotlin.coroutines.Continuation;



import androidx.documentfile.provider.DocumentFile;






import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import net.zalrenor.undertrees.R;

import org.json.JSONObject;

import patch.PatchException;
import patch.PatchSource;
import patch.SubStream;


import androidx.core.content.res.ResourcesCompat;





public class AppUtils {
    /**
     * Four separate instances are created. AppUtils has no instance fields, so they behave alike,
     * but they are distinct objects and compare unequal by reference.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils SHARED = new AppUtils();
    /**
     * This is a public, mutable array. A TypedArray obtained with it holds values at these
     * positions, for example index 0 for cv_dayViewResource.
     */
    public static final int[] CALENDAR_VIEW_ATTRS = {R.attr.cv_dayViewResource, R.attr.cv_hasBoundaries, R.attr.cv_inDateStyle,
            R.attr.cv_maxRowCount, R.attr.cv_monthFooterResource, R.attr.cv_monthHeaderResource,
            R.attr.cv_monthViewClass, R.attr.cv_orientation, R.attr.cv_outDateStyle, R.attr.cv_scrollMode,
            R.attr.cv_wrappedPageHeightAnimationDuration};
    public static final AppUtils DEFAULT = new AppUtils();
    public static final AppUtils COMMON = new AppUtils();

    public AppUtils() {}

    /**
     * Shorthand for the full overload with an empty style, so a font not named in the first switch
     * falls through to sans-serif-light.
     */
    public static Typeface resolveTypeface(String font, Context context) {
        return resolveTypeface(font, context, "", 0, 0);
    }

    public static Typeface resolveTypeface(String font, Context context, String style) {
        return resolveTypeface(font, context, style, 0, 0);
    }

    /**
     * flags is passed on, but the full overload never reads it.
     */
    public static Typeface resolveTypeface(String font, Context context, String style, int flags) {
        return resolveTypeface(font, context, style, flags, 0);
    }

    /**
     * Only bit 2 of mask is read; when it is set, style is cleared so the style switch cannot
     * match. Resolution goes font name, then style, then sans-serif-light. For example, font
     * "other" with style "condensed" gives sans-serif-condensed with style 0.
     */
    public static Typeface resolveTypeface(String font, Context context, String style, int flags, int mask) {
        if ((mask & 2) != 0) {
            style = "";
        }
        Intrinsics.m(font, "<this>");
        Typeface typeface = null;
        try {
            switch (font) {
                case "caveat":
                    return ResourcesCompat.getFont(context, R.font.caveat);
                case "montserrat":
                    return ResourcesCompat.getFont(context, R.font.montserrat);
                case "indieFlower":
                    return ResourcesCompat.getFont(context, R.font.indie_flower);
                case "handlee":
                    return ResourcesCompat.getFont(context, R.font.handlee);
                case "badScript":
                    return ResourcesCompat.getFont(context, R.font.bad_script);
                default:
                    break;
            }
            // A null style throws NullPointerException in this switch, and the catch turns that
            // into a null result. Fonts matched above never reach this switch.
            switch (style) {
                case "condensed_bold":
                    return Typeface.create("sans-serif-condensed", 1);
                case "condensed":
                    return Typeface.create("sans-serif-condensed", 0);
                default:
                    break;
            }
            // Used when neither the font nor the style matched, including an empty style.
            typeface = Typeface.create("sans-serif-light", 0);
        } catch (Exception e) {
            // any failure leaves the typeface null
        }
        return typeface;
    }

    /** Copies {@code copyLength} bytes starting at {@code inputOffset} of the old file to the output. */
    public static void copyFromSource(byte[] buffer, PatchSource source, OutputStream output, long inputOffset, int copyLength, long maxLength) throws IOException {
        // All three checks run before any stream is opened, so a rejected copy writes nothing.
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        }
        if (inputOffset < 0L) {
            throw new IOException("inputOffset negative");
        }
        long length = copyLength;
        // maxLength is the output the caller still allows; applyPatch passes outputLength minus
        // the bytes already written.
        if (length > maxLength) {
            throw new IOException("Output length overrun");
        }
        try {
            // The SubStream covers length bytes from inputOffset, and it is opened from its start
            // to its full length while its lock is held.
            SubStream subStream = new SubStream(source, inputOffset, length);
            InputStream input;
            synchronized (subStream) {
                input = subStream.openStream(0L, subStream.length());
            }
            while (copyLength > 0) {
                try {
                    // buffer must hold at least min(copyLength, 16384) bytes. For example,
                    // copyLength 40000 is copied as 16384, 16384 and then 7232.
                    int chunk = Math.min(copyLength, 16384);
                    int read;
                    // read may return fewer bytes than asked, so the loop repeats until the chunk
                    // is full; reaching end of stream first is an error, not a short copy.
                    for (int offset = 0; offset < chunk; offset += read) {
                        read = input.read(buffer, offset, chunk - offset);
                        if (read == -1) {
                            throw new IOException("truncated input stream");
                        }
                    }
                    output.write(buffer, 0, chunk);
                    copyLength -= chunk;
                } catch (Throwable e) {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (Throwable closeError) {
                            kotlin.ExceptionsKt.addSuppressed(e, closeError);
                        }
                    }
                    throw e;
                }
            }
            if (input != null) {
                input.close();
            }
        } catch (EOFException e) {
            throw new IOException("patch underrun", e);
        }
    }

    /**
     * Copies the content behind uri into dataDir/medias and returns the new file. Non-content
     * schemes always get the jpg extension, and content URIs whose MIME type maps to no extension
     * get xxx.
     */
    public static final File copyUriToFile(Uri uri, Context context, String name) {
        try {
            Intrinsics.m(uri, "<this>");
            Intrinsics.m(context, "context");
            String extension;
            if (kotlin.text.StringsKt.equals(uri.getScheme(), "content", false)) {
                extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(context.getContentResolver().getType(uri));
                if (extension == null) {
                    extension = "xxx";
                }
            } else {
                extension = "jpg";
            }
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            int millis = calendar.get(Calendar.MILLISECOND);
            // The default name is the upper-cased extension plus date and time fields joined
            // without padding. The month comes from Calendar.MONTH and so counts from zero.
            if (name == null) {
                String prefix = extension.toUpperCase(Locale.ROOT);
                Intrinsics.l(prefix, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                name = prefix + "_" + year + month + day + "_" + hour + minute + second + "_" + millis;
            }
            File directory = new File(context.getApplicationInfo().dataDir, "medias");
            // mkdir creates only the last directory level; dataDir itself has to exist already.
            if (!directory.exists()) {
                directory.mkdir();
            }
            File file = new File(directory, name + "." + extension);
            // Files.copy without options fails when the target exists, so an older file with the
            // same name is deleted first and then replaced.
            if (file.exists()) {
                file.delete();
            }
            InputStream input = context.getContentResolver().openInputStream(uri);
            // The input stream is closed on both the failure and success paths. closeFinally
            // receives the pending error, so a close failure does not hide it.
            try {
                java.nio.file.Files.copy(input, file.toPath());
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(input, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(input, null);
            return file;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hands the caller's continuation straight to the coroutine library's delay, so the caller
     * resumes through completion after timeMillis.
     */
    public static final Object delay(long timeMillis, Continuation completion) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, completion);
    }

    /**
     * name and params are not used. The only effect is a debug message, written only when the tag
     * is loggable at level 3.
     */
    public void onAnalyticsEvent(String name, Bundle params) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Levels with prefix 1 or 2 and the same suffix share a drawable. Suffixes 2 to 5 map to m4
     * down to m1, and any other string, such as "1_1" or "3_2", gets m5.
     */
    public static final int getTileDrawableId(String level) {
        Intrinsics.m(level, "<this>");
        switch (level) {
            case "1_2":
            case "2_2":
                return R.drawable.m4;
            case "1_3":
            case "2_3":
                return R.drawable.m3;
            case "1_4":
            case "2_4":
                return R.drawable.m2;
            case "1_5":
            case "2_5":
                return R.drawable.m1;
            default:
                return R.drawable.m5;
        }
    }

    public static final String formatTime(long time) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe. The
        // time is shown as 24-hour hours and minutes in the default locale and time zone.
        String formatted = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        Intrinsics.l(formatted, "fmt.format(Date(this))");
        return formatted;
    }

    public static final String formatDate(long time) {
        // The period after MMM is a literal character, so a dot always follows the month
        // abbreviation.
        String formatted = new SimpleDateFormat("dd MMM. yyyy", Locale.getDefault()).format(new Date(time));
        Intrinsics.l(formatted, "fmt.format(Date(this))");
        return formatted;
    }

    public static final String formatDateTime(long time) {
        // hh is the 12-hour clock and aa the AM/PM marker, so midnight prints as 12 rather than
        // 00.
        String formatted = new SimpleDateFormat("dd MMM. yyyy hh:mm aa", Locale.getDefault()).format(new Date(time));
        Intrinsics.l(formatted, "fmt.format(Date(this))");
        return formatted;
    }

    public static final String formatTimeAmPm(long time) {
        String formatted = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date(time));
        Intrinsics.l(formatted, "fmt.format(Date(this))");
        return formatted;
    }

    /** Returns the drawable id of a built-in background, or the name itself when it is not one. */
    public static final Object getThemeBackground(String name) {
        // The result type depends on the input: a boxed Integer for the nine known names,
        // otherwise the same String. Callers must check which one they got.
        Object background = name;
        Intrinsics.m(name, "<this>");
        int drawable;
        switch (name) {
            case "autumn":
                drawable = R.drawable.im_bg6;
                break;
            case "family":
                drawable = R.drawable.im_bg1;
                break;
            case "summer":
                drawable = R.drawable.im_bg7;
                break;
            case "winter":
                drawable = R.drawable.im_bg5;
                break;
            case "friends":
                drawable = R.drawable.im_bg3;
                break;
            case "love":
                drawable = R.drawable.im_bg2;
                break;
            case "road":
                drawable = R.drawable.im_bg4;
                break;
            case "ice_mountain":
                drawable = R.drawable.im_bg9;
                break;
            case "forest_night":
                drawable = R.drawable.im_bg8;
                break;
            default:
                return background;
        }
        background = drawable;
        return background;
    }

    public static final String toMediaUri(String name, Context context) {
        Intrinsics.m(name, "<this>");
        // This must stay in step with the "medias" directory used by copyUriToFile, and name must
        // include the extension.
        File directory = new File(context.getApplicationInfo().dataDir, "medias");
        // Only builds the file-scheme URI string; it does not check that the file exists.
        String uri = Uri.fromFile(new File(directory, name)).toString();
        Intrinsics.l(uri, "fromFile(file).toString()");
        return uri;
    }

    public static void enableComponent(PackageManager manager, ComponentName name, int flags) {
        // Setting 1 leaves the component as it is, and setting 2 goes straight to the enabling
        // call. Any other setting looks the component up among the package's activities, services
        // and providers, and returns early only if the match reports isEnabled.
        int state = manager.getComponentEnabledSetting(name);
        if (state != 1) {
            if (state != 2) {
                String packageName = name.getPackageName();
                String className = name.getClassName();
                // also match disabled components
                int queryFlags = flags | 0x200;
                try {
                    PackageInfo packageInfo = manager.getPackageInfo(packageName, queryFlags);
                    ComponentInfo[][] groups = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                    ComponentInfo found = null;
                    // The labeled break stops both loops at the first matching name, so an earlier
                    // group takes precedence over later ones.
                    search:
                    for (ComponentInfo[] group : groups) {
                        if (group != null) {
                            for (ComponentInfo info : group) {
                                if (info.name.equals(className)) {
                                    found = info;
                                    break search;
                                }
                            }
                        }
                    }
                    if (found != null && found.isEnabled()) {
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // unknown package: enable the component anyway
                }
            }
            // This is reached for setting 2, for an unknown package, for a name found in no
            // searched group, or for a match that is not enabled.
            manager.setComponentEnabledSetting(name, 1, 1);
        }
    }

    /** Applies a binary patch read from {@code patch} to {@code source}, writing the result to {@code output}. */
    public static void applyPatch(PatchSource source, InputStream patch, OutputStream output, long outputLength) {
        try {
            // One 16384-byte buffer is shared by every copy, which matches the chunk size both
            // copy helpers use.
            byte[] buffer = new byte[16384];
            BufferedInputStream buffered = new BufferedInputStream(patch, 4096);
            DataInputStream input = new DataInputStream(buffered);
            // The header is a 4-byte big-endian magic number followed by a one-byte version, and
            // both must match exactly. A stream too short for the magic ends in EOFException from
            // readInt.
            int magic = input.readInt();
            if (magic != -771763713) {
                throw new PatchException("Unexpected magic=" + String.format("%x", Integer.valueOf(magic)));
            }
            int version = input.read();
            if (version != 4) {
                throw new PatchException("Unexpected version=" + version);
            }
            long written = 0L;
            try {
                while (true) {
                    // remaining is recomputed on each round, so every copy is bounded by the
                    // output still allowed.
                    long remaining = outputLength - written;
                    int op = input.read();
                    // The opcode stream has to end with opcode 0; running out of bytes first is an
                    // error.
                    if (op == -1) {
                        throw new IOException("Patch file overrun");
                    }
                    if (op == 0) {
                        break;
                    }
                    int length;
                    switch (op) {
                        // 247 and 248 are literal runs whose length follows as an unsigned 16-bit
                        // or signed 32-bit value. copyFromPatch rejects a negative 32-bit length.
                        case 247:
                            length = input.readUnsignedShort();
                            copyFromPatch(buffer, input, output, length, remaining);
                            break;
                        case 248:
                            length = input.readInt();
                            copyFromPatch(buffer, input, output, length, remaining);
                            break;
                        // Opcodes 249 to 255 copy from the old file, each reading the offset and
                        // then the length with its own widths: 249 u16/u8, 250 u16/u16, 251
                        // u16/i32, 252 i32/u8, 253 i32/u16, 254 i32/i32 and 255 i64/i32. For
                        // example, 250 followed by 0x0100 and 0x0020 copies 32 bytes from offset
                        // 256. copyFromSource rejects signed values that come out negative.
                        case 249: {
                            long offset = input.readUnsignedShort();
                            length = input.read();
                            if (length == -1) {
                                throw new IOException("Unexpected end of patch");
                            }
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        case 250: {
                            long offset = input.readUnsignedShort();
                            length = input.readUnsignedShort();
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        case 251: {
                            long offset = input.readUnsignedShort();
                            length = input.readInt();
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        case 252: {
                            long offset = input.readInt();
                            length = input.read();
                            if (length == -1) {
                                throw new IOException("Unexpected end of patch");
                            }
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        case 253: {
                            long offset = input.readInt();
                            length = input.readUnsignedShort();
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        case 254: {
                            long offset = input.readInt();
                            length = input.readInt();
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        case 255: {
                            long offset = input.readLong();
                            length = input.readInt();
                            copyFromSource(buffer, source, output, offset, length, remaining);
                            break;
                        }
                        default:
                            // small opcodes are the length of literal data that follows
                            length = op;
                            // This covers opcodes 1 to 246, the ones no case above handles. For
                            // example, opcode 5 writes the next five patch bytes unchanged.
                            copyFromPatch(buffer, input, output, length, remaining);
                            break;
                    }
                    // written grows by the length just copied, which keeps remaining correct for
                    // the next opcode.
                    written += (long) length;
                }
            } finally {
                // Output is flushed even when the patch fails, so the bytes already produced reach
                // the stream.
                output.flush();
            }
        } catch (Throwable t) {
            // Patch and I/O errors leave unchanged and undeclared through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /** Copies {@code copyLength} literal bytes from the patch stream to the output. */
    public static void copyFromPatch(byte[] buffer, DataInputStream input, OutputStream output, int copyLength, long maxLength) throws IOException {
        // No offset is involved here: the bytes come next in the patch stream, so the caller's
        // read position moves forward by copyLength.
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        }
        if (copyLength > maxLength) {
            throw new IOException("Output length overrun");
        }
        while (copyLength > 0) {
            try {
                int chunk = Math.min(copyLength, 16384);
                // readFully blocks until the chunk is full and throws EOFException if the patch
                // ends first. That becomes a patch underrun without the cause attached.
                input.readFully(buffer, 0, chunk);
                output.write(buffer, 0, chunk);
                copyLength -= chunk;
            } catch (EOFException e) {
                throw new IOException("patch underrun");
            }
        }
    }

    public static final void addSuppressed(Throwable error, Throwable exception) {
        Intrinsics.m(error, "<this>");
        Intrinsics.m(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same object passed twice is skipped.
        if (error != exception) {
            error.addSuppressed(exception);
        }
    }

    /** Pads a partial block to 16 bytes with 0x80 followed by zeros. */
    public static byte[] padBlock(byte[] data) {
        // With 5 input bytes, bytes 0 to 4 are copied, byte 5 becomes 0x80 and bytes 6 to 15 are
        // zero. An empty input yields 0x80 followed by 15 zeros. A 16-byte input is rejected
        // because it leaves no room for the marker.
        if (data.length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] padded = Arrays.copyOf(data, 16);
        padded[data.length] = -128;
        return padded;
    }

    /** Multiplies a 16-byte block by x in GF(2^128). */
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        // The 16 bytes form one big-endian 128-bit value that is shifted left by one bit. Each
        // byte moves its low seven bits up and takes the top bit of the byte after it.
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) (block[i] << 1 & 0xfe);
            if (i < 15) {
                // Bytes are signed, so >> 7 gives 0 or -1, and & 1 keeps only the carried bit.
                result[i] |= (byte) (block[i + 1] >> 7 & 1);
            }
        }
        byte last = result[15];
        // block[0] >> 7 is -1 when the input's top bit was set and 0 otherwise, so 0x87 is XORed
        // into the last byte only when a bit is shifted out. For example, 0x80 followed by 15 zero
        // bytes gives 15 zero bytes followed by 0x87.
        result[15] = (byte) ((byte) (block[0] >> 7 & 0x87) ^ last);
        return result;
    }

    /**
     * Returns only the leaf views under view, depth first in child order. ViewGroups themselves
     * are never added, so an empty group contributes nothing and a non-group argument returns a
     * one-element list.
     */
    public static final ArrayList<View> getAllChildViews(View view) {
        ArrayList list = new ArrayList<>();
        if (!(view instanceof ViewGroup)) {
            list.add(view);
        } else {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                Intrinsics.l(child, "child");
                list.addAll(getAllChildViews(child));
            }
        }
        return list;
    }

    public static final boolean containsDot(DocumentFile file) {
        // True when the name starts with a dot. A file with no name counts as an empty name and
        // gives false.
        String name = file.getName();
        return kotlin.text.StringsKt.startsWith(name == null ? "" : name, ".", false);
    }

    public static void logDebug(String message) {
        // Level 3 is the debug level, so nothing is logged unless the tag is enabled for debug.
        // Callers still build the message string either way.
        if (Log.isLoggable("FIAM.Display", 3)) {
            Log.d("FIAM.Display", message);
        }
    }

    public static void logSection(String title) {
        logDebug("============ " + title + " ============");
    }

    /**
     * The float is concatenated with Float.toString formatting, so logValue("scale", 2f) logs
     * "scale: 2.0".
     */
    public static void logValue(String label, float value) {
        logDebug(label + ": " + value);
    }

    /**
     * For example, logPoint("p", 1.5f, 2f) logs "p: (1.5, 2.0)".
     */
    public static void logPoint(String label, float x, float y) {
        logDebug(label + ": (" + x + ", " + y + ")");
    }

    public static void logInfo(String message) {
        // Uses level 4, so these messages can appear while the debug calls in logDebug stay off.
        if (Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
    }

    /**
     * Accepts the position and does nothing with it.
     */
    public void onPositionReset(long position) {}

    /**
     * fromJson returns the object as given, and toJson only casts, throwing ClassCastException for
     * any value that is not a JSONObject.
     */
    public Object fromJson(JSONObject object) {
        return object;
    }

    public JSONObject toJson(Object value) {
        return (JSONObject) value;
    }

    /**
     * Each call returns a new empty ArrayDeque, so callers never share a queue.
     */
    public Object createQueue() {
        return new ArrayDeque<>();
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable, checked or not, is thrown as it is.
        // The declared RuntimeException return lets callers write throw sneakyThrow(t), although
        // the method never returns.
        throw (T) thrown;
    }
}
