/*
 * A ResponseBody that takes its length and type from the upstream body and reads that body's bytes
 * through a forwarding source that tallies them. setUpstream must be called first, because every
 * other method dereferences upstream. The counting source is built on the first source() call and
 * reused after that.
 */
package progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

class CountingResponseBody extends ResponseBody {

	ResponseBody upstream;
	BufferedSource bufferedSource;

	@Override public BufferedSource source() {
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(wrapWithCounter(upstream.source()));
		}
		return bufferedSource;
	}

	private Source wrapWithCounter(Source upstream) {
		return new ForwardingSource(upstream) {
			// current length of total bytes read
			long totalRead = 0;
			@Override public long read(Buffer sink, long byteCount) throws IOException {
				long read = super.read(sink, byteCount);

				// read() returns the number of bytes read, or -1 if this source is exhausted.
				totalRead += read != -1 ? read : 0;
				return read;
			}
		};
	}

	@Override public long contentLength() {
		return upstream.contentLength();
	}

	@Override public MediaType contentType() {
		return upstream.contentType();
	}

	void setUpstream(ResponseBody upstream) {
		this.upstream = upstream;
	}
}
