// Stand-in: alias of okio.Okio (Okio 1.17.2).
package okio;

import java.io.File;
import java.io.FileNotFoundException;

public final class l_2 {

    private l_2() {
    }

    /** buffer(Sink) */
    public static d_2 c(Sink sink) {
        return new d_2(Okio.buffer(sink));
    }

    /** sink(File) */
    public static Sink f(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }
}
