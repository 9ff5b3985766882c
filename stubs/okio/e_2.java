// Stand-in: alias of okio.BufferedSource (Okio 1.17.2), wrapping one.
package okio;

import java.io.IOException;

/**
 * Only the Source methods of BufferedSource are offered.
 */
public final class e_2 implements Source {

    private final BufferedSource source;

    e_2(BufferedSource source) {
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
