/*
 * Transfers files over one shared OkHttp client. download streams a GET response into a file and
 * posts progress; upload sends a multipart form through a counting body and parses the JSON reply.
 * Both build their requests through build, which adds the given headers and the tag of the
 * DownloadRequest last passed to init or execute. Work runs on OkHttp's threads, and every
 * callback is posted to AppApplication.mainHandler, so AppApplication.onCreate must have run
 * first.
 */
package com.pelvalix.qsy.android.net.http;

import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.network.progress.ProgressCallback;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.GsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Downloads files and uploads multipart forms on OkHttp's threads; results, progress and a failed
 * download reach the callbacks on the main thread.
 */
public class DownloadManager {

    /**
     * Single instance created eagerly; its client and request settings are shared by all callers.
     */
    private static final DownloadManager instance = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Settings that build reads for each new request. init replaces them whole, and the default
     * lets build work before any init.
     */
    private DownloadRequest request = new DownloadRequest();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void init(DownloadRequest request) {
        this.request = request;
    }

    public void execute(DownloadRequest request) {
        init(request);
    }

    /** Saves url to savePath, reporting bytes done against the total as they arrive. */
    public void download(String url, final String savePath, Header[] headers, final ProgressCallback callback) {
        client.newCall(build(url, headers).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.debug("download failed: " + e.getMessage());
                // A transfer cut off part way leaves no broken file behind.
                new File(savePath).delete();
                AppApplication.mainHandler.post(() -> callback.onFailure(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // The body is closed before reporting so the connection is released. A non-2xx
                    // reply then takes the same failure path: the file is deleted and an
                    // IOException naming the status code is posted.
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length.
                long total = response.body().contentLength();
                long start = System.currentTimeMillis();
                long done = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(new File(savePath))) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Progress is posted for each chunk until the byte count reaches total.
                        // With an unknown length (-1), no chunk reports and only the final report
                        // after the loop is sent.
                        if (done < total) {
                            post(callback, done, total, start);
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Final report, sent after the streams are closed. An unknown length is replaced
                // by the bytes actually written, so the fraction becomes 1. Example: 3000 bytes
                // with no length gives onProgress(3000, 3000, 1.0, speed).
                post(callback, done, total < 0 ? done : total, start);
            }
        });
    }

    private void post(final ProgressCallback callback, final long done, final long total, long start) {
        // Speed is bytes per second since start, and max(1, ...) avoids dividing by zero in the
        // first millisecond. Example: 500000 bytes after 250 ms gives 2000000 bytes per second.
        final float speed = done * 1000f / Math.max(1, System.currentTimeMillis() - start);
        // The values are final copies, so the posted lambda reports this moment even if more bytes
        // arrive before it runs.
        AppApplication.mainHandler.post(() -> callback.onProgress(done, total, (float) done / total, speed));
    }

    /** Posts the fields as a multipart form and parses the reply as cls. */
    public <T> void upload(final Class<T> cls, String url, Header[] headers, List<FormField> fields,
                           final ResultCallback<T> callback, final UploadProgressListener progress) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (FormField field : fields) {
            // A file field sends the file named by value as raw bytes under its own file name. A
            // text field sends value as it is.
            if (field.isFile) {
                File file = new File(field.value);
                form.addFormDataPart(field.name, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                form.addFormDataPart(field.name, field.value);
            }
        }
        // Wrapping the form lets the listener follow the upload as OkHttp writes the body.
        RequestBody body = new CountingBody(form.build(), progress);
        client.newCall(build(url, headers).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reaches the caller as a null result.
                AppApplication.mainHandler.post(() -> callback.onResult(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is read and parsed on OkHttp's thread; only the parsed object is
                // handed to the main thread.
                final T result = GsonUtil.fromJson(response.body().string(), cls);
                AppApplication.mainHandler.post(() -> callback.onResult(result));
            }
        });
    }

    private Request.Builder build(String url, Header[] headers) {
        Request.Builder builder = new Request.Builder().url(url);
        // The tag from the current settings is attached only when one is set.
        if (request.tag != null) {
            builder.tag(request.tag);
        }
        if (headers != null) {
            for (Header header : headers) {
                builder.addHeader(header.name, header.value);
            }
        }
        return builder;
    }

    /** A request body that tells the listener how much of it has been written. */
    private static class CountingBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        CountingBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total and start are read once for each write of the body, so speed counts from the
            // moment OkHttp starts sending it.
            final long total = contentLength(), start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are passed on before they are counted, so a reported count covers only
                    // data already handed to the real sink.
                    super.write(source, byteCount);
                    sent += byteCount;
                    // A final copy of the running count for the posted lambda, which runs later on
                    // the main thread.
                    final long current = sent;
                    final float speed = sent * 1000f / Math.max(1, System.currentTimeMillis() - start);
                    AppApplication.mainHandler.post(() -> listener.onProgress(current, total, (float) current / total, speed));
                }
            });
            body.writeTo(counting);
            // The buffered wrapper holds bytes until it is flushed. Without this flush, the tail
            // of the body would not reach the sink.
            counting.flush();
        }
    }
}
