package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error (the SDK is not served): a code and a message. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** What every load in this stand-in answers: no ad (code 3, no fill). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad to show (ads are not served here).");
    }
}
