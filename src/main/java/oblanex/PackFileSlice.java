/*
 * Immutable description of one slice of a pack file: its position among slices and chunks, its
 * sizes and an InputStream for its bytes, plus the two values passed to PackSession.
 */
package oblanex;

import java.io.InputStream;

import shared.PackSession;

public final class PackFileSlice extends PackSession {
    public final String fileName;
    public final int sliceCount;
    public final int chunkIndex;
    public final int sliceIndex;
    public final long bytesTotal;
    public final int sessionId;
    public final InputStream stream;
    public final long fileSize;
    public final int chunkSize;

    public final boolean isLastSlice() {
        // sliceIndex counts from 0, so with sliceCount 3 the slice at index 2 is the last: 2 + 1
        // == 3.
        return this.sliceIndex + 1 == this.sliceCount;
    }

    public PackFileSlice(final int n, final String s, final int sessionId, final long bytesTotal, final String fileName, final int chunkSize, final int sliceIndex, final int sliceCount, final long fileSize, final int chunkIndex, final InputStream stream) {
        super(n, s);
        this.sessionId = sessionId;
        this.bytesTotal = bytesTotal;
        this.fileName = fileName;
        this.chunkSize = chunkSize;
        this.sliceIndex = sliceIndex;
        this.sliceCount = sliceCount;
        this.fileSize = fileSize;
        this.chunkIndex = chunkIndex;
        this.stream = stream;
    }
}
