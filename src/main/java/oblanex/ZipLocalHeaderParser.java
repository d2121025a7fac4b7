/*
 * Collects a ZIP local file header from bytes fed through parseHeader, which may arrive in pieces:
 * first the 30 fixed bytes, then, once the signature and lengths are known, the name and extra
 * field. toZipEntry reports what has been gathered; while bytes are missing it flags the entry
 * incomplete and keeps the state, and once the header is complete it resets for the next one.
 */
package oblanex;

import java.util.Arrays;

public final class ZipLocalHeaderParser {
    public String entryName;
    public long compressedSize;
    public long signature;
    public boolean notLocalHeader;
    public byte[] buffer;
    public int bytesFilled;
    public int headerLength;
    public int compressionMethod;
    public int nameLength;

    public final ZipEntryInfo toZipEntry() {
        // Incomplete: returns a copy without resetting, so later parseHeader calls keep filling
        // the same header.
        if (this.bytesFilled < this.headerLength) {
            return new ZipEntryInfo(this.entryName, this.compressedSize, this.compressionMethod, true, this.notLocalHeader, Arrays.copyOf(this.buffer, this.bytesFilled));
        }
        final ZipEntryInfo zipEntry = new ZipEntryInfo(this.entryName, this.compressedSize, this.compressionMethod, false, this.notLocalHeader, Arrays.copyOf(this.buffer, this.headerLength));
        this.reset();
        return zipEntry;
    }

    public ZipLocalHeaderParser() {
        this.buffer = new byte[4096];
        this.reset();
    }

    /**
     * Returns 0 when n bytes are already held, -1 when still short after copying, else the count
     * copied; e.g. with 20 held, n 30 and n3 50 it copies 10 and returns 10.
     */
    public final int copyInto(final int n, final byte[] array, final int n2, final int n3) {
        if (this.bytesFilled >= n) {
            return 0;
        }
        final int min = Math.min(n3, n - this.bytesFilled);

        System.arraycopy(array, n2, this.buffer, this.bytesFilled, min);
        if ((this.bytesFilled += min) < n) {
            return -1;
        }
        return min;
    }

    public final int parseHeader(final byte[] array, final int n, final int n2) {
        // -1 means the fixed 30 bytes are not all present yet; the caller must feed more.
        final int copyInto = this.copyInto(30, array, n, n2);
        if (copyInto == -1) {
            return -1;
        }
        // Signature -1 marks the fields as not yet decoded, so they are read only once per header.
        if (this.signature == -1L) {
            this.signature = ByteReader.readUInt32(this.buffer, 0);
            // 0x04034b50, the local file header signature
            if (this.signature == 67324752L) {
                this.notLocalHeader = false;
                // Offsets follow the local header layout: method at 8, compressed size at 18, name
                // length at 26, extra length at 28.
                this.compressedSize = ByteReader.readUInt32(this.buffer, 18);
                this.compressionMethod = ByteReader.readUInt16(this.buffer, 8);
                this.nameLength = ByteReader.readUInt16(this.buffer, 26);
                final int extraLength = ByteReader.readUInt16(this.buffer, 28);
                // e.g. a 10-byte name and a 4-byte extra field give 44.
                this.headerLength = this.nameLength + 30 + extraLength;
                if (this.buffer.length < this.headerLength) {
                    int length = this.buffer.length;
                    do {
                        length += length;
                    } while (length < this.headerLength);
                    this.buffer = Arrays.copyOf(this.buffer, length);
                }
            }
            else {
                // For any other signature headerLength stays 30 and no name is decoded.
                this.notLocalHeader = true;
            }
        }
        // Continues from just after the bytes already consumed for the fixed part.
        final int copyInto2 = this.copyInto(this.headerLength, array, n + copyInto, n2 - copyInto);
        if (copyInto2 == -1) {
            return -1;
        }
        // The bytes taken from the input in this call.
        final int total = copyInto + copyInto2;
        if (this.notLocalHeader || this.entryName != null) {
            return total;
        }
        this.entryName = new String(this.buffer, 30, this.nameLength);
        return total;
    }

    public final void reset() {
        this.bytesFilled = 0;
        this.signature = -1L;
        this.notLocalHeader = false;
        // 30 so the first copy targets only the fixed part.
        this.headerLength = 30;
        this.nameLength = -1;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.entryName = null;
    }
}
