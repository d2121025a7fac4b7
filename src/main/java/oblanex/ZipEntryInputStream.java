/*
 * Reads ZIP entries in order from a plain stream: getNextEntry skips what is left of the current
 * entry, collects the next local header through ZipLocalHeaderParser, and sets remainingBytes to
 * that entry's compressed size. read then returns only that entry's bytes, still compressed. A
 * signature other than a local header, taken as the central directory, or a short header stops
 * further entries.
 */
package oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {
    public final ZipLocalHeaderParser entryParser;
    public byte[] buffer;
    public long remainingBytes;
    public boolean noMoreEntries;
    public boolean centralDirectoryReached;

    public final ZipEntryInfo getNextEntry() throws IOException {
        // Skip whatever is left of the current entry.
        while (this.remainingBytes > 0L) {
            // read returns -1 once remainingBytes reaches 0, which ends the loop, and also after
            // the stream has ended.
            if (this.read(this.buffer) == -1) {
                break;
            }
        }
        if (this.noMoreEntries || this.centralDirectoryReached) {
            // Calls after the last entry get a sentinel with a null name and -1 size and method.
            return new ZipEntryInfo(null, -1L, -1, false, false, null);
        }
        // 30 bytes is the fixed part of a local header; a short read returns the parser's partial
        // entry, flagged incomplete.
        if (!this.fillBuffer(30)) {
            this.noMoreEntries = true;
            return this.entryParser.toZipEntry();
        }
        final ZipEntryInfo zipEntry = this.entryParser.toZipEntry();
        if (zipEntry.notLocalHeader) {
            this.centralDirectoryReached = true;
            return zipEntry;
        }
        // 4294967295 is 0xFFFFFFFF, the 32-bit marker meaning the real size is kept in a ZIP64
        // field.
        if (zipEntry.compressedSize == 4294967295L) {
            throw new UnsupportedZipException("Files bigger than 4GiB are not supported.");
        }
        // The variable part, name plus extra field: a 10-byte name and a 4-byte extra field give
        // headerLength 44 and n 14.
        final int n = this.entryParser.headerLength - 30;
        if (n > this.buffer.length) {
            int length = this.buffer.length;
            do {
                // Doubles until large enough, e.g. 4096 becomes 8192 for n 5000.
                length += length;
            } while (length < n);
            this.buffer = Arrays.copyOf(this.buffer, length);
        }
        if (!this.fillBuffer(n)) {
            this.noMoreEntries = true;
            return this.entryParser.toZipEntry();
        }
        final ZipEntryInfo zipEntry2 = this.entryParser.toZipEntry();
        // remainingBytes is set only after the whole header has been parsed.
        this.remainingBytes = zipEntry2.compressedSize;
        return zipEntry2;
    }

    @Override
    public final int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }

    @Override
    public final int read(final byte[] array, int n, int min) throws IOException {
        if (this.remainingBytes <= 0L || this.noMoreEntries) {
            return -1;
        }
        // Caps the request at what is left of the entry, so reads never run into the next header.
        min = (int) Math.min(this.remainingBytes, min);
        n = Math.max(0, super.read(array, n, min));
        this.remainingBytes -= n;
        // Zero from the underlying stream means it ended inside the entry, so no more entries are
        // read.
        if (n == 0) {
            this.noMoreEntries = true;
            return 0;
        }
        return n;
    }

    public ZipEntryInputStream(final InputStream inputStream) {
        super(inputStream);
        this.entryParser = new ZipLocalHeaderParser();
        this.buffer = new byte[4096];
        this.noMoreEntries = false;
        this.centralDirectoryReached = false;
    }

    public final int readRaw(final byte[] array, final int n, final int n2) throws IOException {
        // Maps -1 to 0 so fillBuffer can compare byte counts directly.
        return Math.max(0, super.read(array, n, n2));
    }

    public final boolean fillBuffer(final int n) throws IOException {
        int n2 = this.readRaw(this.buffer, 0, n);
        // A short first read gets one more attempt for the rest before the header counts as
        // incomplete.
        if (n2 != n) {
            final int n3 = n - n2;
            if (this.readRaw(this.buffer, n2, n3) != n3) {
                this.entryParser.parseHeader(this.buffer, 0, n2);
                return false;
            }
        }
        this.entryParser.parseHeader(this.buffer, 0, n);
        return true;
    }
}
