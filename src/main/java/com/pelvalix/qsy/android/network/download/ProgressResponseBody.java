/*
 * Wraps a response body so that each read through its source reports the content length and the
 * running byte count to a ProgressCallback, on whatever thread does the reading. The source is
 * built once and reused, so the count keeps growing across calls to source.
 */
package com.pelvalix.qsy.android.network.download;

import com.pelvalix.qsy.android.network.progress.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** Wraps a response body and reports the bytes read so far to the callback. */
public class ProgressResponseBody<T> extends ResponseBody {

    private final ResponseBody body;
    private final ProgressCallback<T> callback;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressCallback<T> callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, because a new wrapper on each call would restart the count at
        // zero.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // A result of -1 marks the end of the body and adds nothing, though the
                    // callback still hears the final count.
                    read += n == -1 ? 0 : n;
                    // contentLength may be -1 when the length is unknown.
                    callback.onProgress(contentLength(), read);
                    return n;
                }
            });
        }
        return source;
    }
}
