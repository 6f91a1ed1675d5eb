/*
 * Wraps another output stream, forwards each write to it unchanged, and keeps a running total of
 * the bytes passed through, which getBytesWritten reports.
 */
package app.brand.file;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ByteCountingOutputStream extends FilterOutputStream {

    public long bytesWritten;

    public ByteCountingOutputStream(OutputStream out) {
        super(out);
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void write(int data) throws IOException {
        out.write(data);
        bytesWritten++;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
        // The requested length is added only after the delegate returns, so a write that throws
        // adds nothing to the count.
        bytesWritten += length;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        int length = buffer.length;
        out.write(buffer, 0, length);
        bytesWritten += length;
    }
}
