package com.pelvalix.qsy.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.api.ApiConfig;
import com.pelvalix.qsy.android.util.RetrofitClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.StubBackend;

/** Shared test helpers: waiting on the main looper, and media made and measured with ffmpeg. */
public final class TestSupport {

    private static StubBackend backend;

    private TestSupport() {
    }

    /**
     * The stub backend, started once for the test run, with the app pointed at it. Robolectric keeps
     * one sandbox for all tests, so the app's static state (and this server) lives on between them.
     */
    public static StubBackend backend() {
        if (backend == null) {
            try {
                backend = StubBackend.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        ApiConfig.apiRoot = backend.apiRoot();
        ApiConfig.uploadRoot = backend.root();
        RetrofitClient.getInstance().initRetrofit(backend.root(), 0);
        return backend;
    }

    /** Runs one ApiClient request and waits for its reply body ("error" on failure). */
    public static String call(Consumer<ApiClient.ResultListener> request) {
        final String[] out = new String[1];
        request.accept(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String data, int code) {
                out[0] = data;
            }

            @Override
            public void onError(String message, int code) {
                out[0] = "error";
            }
        });
        waitFor(() -> out[0] != null, 5000);
        return out[0];
    }

    /** Runs the main looper until the condition holds; fails after timeoutMs. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A test-pattern video with a tone: seconds long, width x height, 25 fps. */
    public static File video(File file, int seconds, int width, int height) {
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=25",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getAbsolutePath());
        return file;
    }

    /** A test-pattern picture (png or jpg by the file's extension). */
    public static File image(File file, int width, int height) {
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height, "-frames:v", "1", file.getAbsolutePath());
        return file;
    }

    /** ffprobe's value of one entry, e.g. probe(f, "format=duration") or probe(f, "stream=width"). */
    public static String probe(File file, String entry) {
        return run("ffprobe", "-v", "error", "-select_streams", entry.startsWith("stream") ? "v:0" : "v",
                "-show_entries", entry, "-of", "default=nw=1:nk=1", file.getAbsolutePath()).trim();
    }

    public static double duration(File file) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", file.getAbsolutePath()).trim());
    }

    public static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            if (process.waitFor() != 0) {
                throw new AssertionError(Arrays.toString(command) + " failed: " + out);
            }
            return out.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
