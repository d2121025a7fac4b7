package adsclient;

import adsinternal.AdsConfigFlags;

/** Stand-in for Google Mobile Ads (not served): its singletons, of which the flag reader is used. */
public final class AdsSingletons {
    public static final AdsSingletons instance = new AdsSingletons();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(AdsConfigFlags.Flag flag) {
            return flag.value;
        }
    }
}
