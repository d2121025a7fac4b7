/*
 * Turns the int values of an h_2 sequence into escaped text, and holds small helpers used as
 * callbacks. escapeString walks det by index with size() and f(i). It writes backslash escapes for
 * the double quote, the single quote, the backslash and the control codes 7 to 13. Other values
 * outside 32 to 126 become three-digit octal, and every remaining value is written as its own
 * character.
 */
package text.escape;

import android.text.TextUtils;

import h6.r;

import java.util.List;

import ads.core.gs0;
import ads.core.sk0;
import ads.core.zr;

import s7.na_2;

import wa.h_2;

import y7.s0_2;
import y7.t0_2;
import y7.u0_2;

public class StringEscaper implements gs0, s0_2 {
    @Override
    public Object zza_2() {
        t0_2 marker = u0_2.b;
        return na_2.v.zza_2().zza();
    }

    public static String escapeString(h_2 det) {
        // det.size() is only the starting capacity; escapes make the output longer, up to four
        // characters per value.
        StringBuilder det2 = new StringBuilder(det.size());
        for (int i = 0; i < det.size(); i++) {
            int f = det.f(i);
            String str = null;
            if (f != 34) {
                if (f == 39) {
                    str = "\\'";
                } else if (f != 92) {
                    switch (f) {
                        case 7:
                            str = "\\a";
                            break;
                        case 8:
                            str = "\\b";
                            break;
                        case 9:
                            str = "\\t";
                            break;
                        case 10:
                            str = "\\n";
                            break;
                        case 11:
                            str = "\\v";
                            break;
                        case 12:
                            str = "\\f";
                            break;
                        case 13:
                            str = "\\r";
                            break;
                        default:
                            // non-printable bytes become three-digit octal escapes
                            if (f < 32 || f > 126) {
                                // For f = 200 the digits are (200 >>> 6) & 3 = 3, (200 >>> 3) & 7
                                // = 1 and 200 & 7 = 0, giving \310; only the low eight bits of f
                                // are encoded.
                                det2.append('\\');
                                det2.append((char) (((f >>> 6) & 3) + 48));
                                det2.append((char) (((f >>> 3) & 7) + 48));
                                f = (f & 7) + 48;
                            }
                            det2.append((char) f);
                            // continue skips the shared append of str below, which is still null
                            // on this path.
                            continue;
                    }
                } else {
                    str = "\\\\";
                }
            } else {
                str = "\\\"";
            }
            det2.append(str);
        }
        return det2.toString();
    }

    public static void addIfNotEmpty(List destination, zr supplier) {
        String str = (String) supplier.e();
        // TextUtils.isEmpty is true both for null and for the empty string, so neither value is
        // added to destination.
        if (!TextUtils.isEmpty(str)) {
            destination.add(str);
        }
    }

    @Override
    public void d(Object target) {
        ((r) target).x2();
    }

    public static final StringEscaper INSTANCE = new StringEscaper();
    public static final sk0 oneArgFactory = new sk0(1);

    public static final StringEscaper sharedInstance = new StringEscaper();

}
