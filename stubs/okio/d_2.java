// Stand-in: alias of okio.BufferedSink (Okio 1.17.2), wrapping one.
package okio;

import java.io.Closeable;
import java.io.IOException;

/**
 * Offers only writeAll and close of BufferedSink.
 */
public final class d_2 implements Closeable {

    private final BufferedSink sink;

    d_2(BufferedSink sink) {
        this.sink = sink;
    }

    /** writeAll(Source) */
    public long J(Source source) throws IOException {
        return sink.writeAll(source);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
