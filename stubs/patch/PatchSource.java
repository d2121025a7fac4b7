package patch;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Play Core patcher's data source (not served): a run of bytes that opens as a
 * stream. Only AppUtils' patch copy names it.
 */
public abstract class PatchSource {

    public abstract long length();

    public abstract InputStream openStream(long offset, long length) throws IOException;
}
