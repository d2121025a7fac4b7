/*
 * Reads a sequence of files as one continuous byte stream: the constructor opens the first file,
 * and whenever the current file runs dry the next one from the enumeration is opened and the old
 * one closed. A null current stream means every file has been consumed, and from then on each read
 * returns -1.
 */
package oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration<File> pendingFiles;
    public InputStream currentStream;

    @Override
    public final void close() throws IOException {
        // super.close does nothing for InputStream; the real work is closing the open file.
        super.close();
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }
    }

    public final void openNextFile() throws IOException {
        // Closing first keeps at most one file open at a time.
        if (this.currentStream != null) {
            this.currentStream.close();
        }
        InputStream currentStream;
        if (this.pendingFiles.hasMoreElements()) {
            currentStream = new FileInputStream(this.pendingFiles.nextElement());
        } else {
            currentStream = null;
        }
        this.currentStream = currentStream;
    }

    @Override
    public final int read() throws IOException {
        if (this.currentStream == null) {
            return -1;
        }
        int value;
        // Loops so that empty files are skipped: a -1 from one file opens the next instead of
        // ending the stream.
        while ((value = this.currentStream.read()) == -1) {
            this.openNextFile();
            if (this.currentStream == null) {
                return -1;
            }
        }
        return value;
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        // Checked before the argument checks, so an exhausted stream returns -1 even for a null
        // array or bad offsets.
        if (this.currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(array);
        if (n < 0 || n2 < 0 || n2 > array.length - n) {
            throw new IndexOutOfBoundsException();
        }
        if (n2 == 0) {
            return 0;
        }
        int read;
        do {
            // A result of 0 or -1 from the current file moves to the next one; the first positive
            // count is returned, so one call never spans two files.
            read = this.currentStream.read(array, n, n2);
            if (read > 0) {
                return read;
            }
            this.openNextFile();
        } while (this.currentStream != null);
        return -1;
    }

    /**
     * If the first file cannot be opened, the constructor throws the FileNotFoundException from
     * FileInputStream.
     */
    public ConcatenatedFileInputStream(final Enumeration<File> pendingFiles) throws IOException {
        this.pendingFiles = pendingFiles;
        this.openNextFile();
    }
}
