package adsinternal;

/** Stand-in for Google Mobile Ads (not served): where the SDK initializes; off, so on the calling thread. */
public final class InitFlags {
    public static final AdsConfigFlags.Flag backgroundInit = new AdsConfigFlags.Flag(false);
    public static final AdsConfigFlags.Flag secondaryInit = new AdsConfigFlags.Flag(false);
}
