package oblanex;

import shared.PackSession;

public final class AssetPackState extends PackSession {
    public final String packName;
    public final long bytesTotal;
    public final int status;

    /**
     * The first two arguments go to PackSession unchanged, and the rest are stored as given.
     */
    public AssetPackState(final int n, final String s, final int status, final long bytesTotal, final String packName) {
        super(n, s);
        this.status = status;
        this.bytesTotal = bytesTotal;
        this.packName = packName;
    }
}
