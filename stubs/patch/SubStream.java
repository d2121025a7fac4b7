package patch;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the Play Core patcher's slice of a source (not served): a window of another source. */
public class SubStream extends PatchSource {

    private final PatchSource source;
    private final long offset;
    private final long length;

    public SubStream(PatchSource source, long offset, long length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public long length() {
        return length;
    }

    @Override
    public InputStream openStream(long offset, long length) throws IOException {
        return source.openStream(this.offset + offset, length);
    }
}
