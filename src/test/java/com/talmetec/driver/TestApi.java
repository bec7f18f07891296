package com.talmetec.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/** Runs the API stand-in for the tests and points the app's UrlBuilder at it. */
public final class TestApi {
    private static ApiServer server;

    private TestApi() {}

    /** The stand-in with its seed state again; the port stays, since UrlBuilder reads it once. */
    public static synchronized ApiServer restart() {
        try {
            if (server == null) {
                server = ApiServer.start(0, ApiServer.DEFAULT_SEED);
                System.setProperty("talmetec.api.url", server.baseUrl());
                System.setProperty("talmetec.auth.url", server.baseUrl());
            } else {
                server.stop();
                server = ApiServer.start(server.port(), ApiServer.DEFAULT_SEED);
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds or the time is up. */
    public static boolean await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    public static void await(BooleanSupplier done) {
        if (!await(done, 10_000)) {
            throw new AssertionError("the app did not get there in time");
        }
    }
}
