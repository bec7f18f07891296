package com.talmetec.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AppComponent;
import com.talmetec.driver.model.User;

import stubs.api.ApiServer;

/** Runs the API stand-in for the tests and points the app's UrlBuilder at it. */
public final class TestApi {
    /**
     * One server for the whole JVM; between tests it is restarted on the same port, not replaced
     * by one on a new port.
     */
    private static ApiServer server;

    private TestApi() {}

    /** The stand-in with its seed state again; the port stays, since UrlBuilder reads it once. */
    public static synchronized ApiServer restart() {
        try {
            if (server == null) {
                // A kept-alive connection could still reach a stopped stand-in and its old state.
                System.setProperty("http.keepAlive", "false");
                // Port 0 picks a free port the first time, and the server's URL is then published
                // as system properties for the app.
                server = ApiServer.start(0, ApiServer.DEFAULT_SEED);
                System.setProperty("talmetec.api.url", server.baseUrl());
                System.setProperty("talmetec.auth.url", server.baseUrl());
            } else {
                server.stop();
                // Stopped first so the same port is free to bind again.
                server = ApiServer.start(server.port(), ApiServer.DEFAULT_SEED);
            }
            // Pusher on this machine too: where a test starts no Pusher stand-in, its connection is refused here.
            System.setProperty("talmetec.pusher.host", "127.0.0.1");
            System.setProperty("talmetec.pusher.port", String.valueOf(server.port()));
            System.setProperty("talmetec.pusher.encrypted", "false");
            // Both are static and outlive a test in the same sandbox, so they are reset on every
            // restart.
            enableClicks();
            forgetViewModelFactory();
            return server;
        } catch (IOException e) {
            // Rethrown unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * ButterKnife ignores clicks until a task that it posts on the main looper turns them on again; a test that ends
     * before that task runs would leave them off for the next tests in the same sandbox.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A static field, hence the null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Android keeps one view-model factory per process, made with the first test's application. */
    private static void forgetViewModelFactory() {
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            // Cleared so the next use builds a factory with the current test's application.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the driver in through the app's UserRepository and agrees, as the sign-in screen leaves a driver. */
    public static User signIn(String email, String password) {
        AppComponent app = TalmetecApplication.getInstance().getAppComponent();
        User[] user = new User[1];
        // A one-slot array, because the lambda cannot assign a local variable; it is filled when
        // Volley's answer is delivered.
        app.getUserRepository().getUser(email, password).then(signedIn -> user[0] = (User) signedIn);
        await(() -> user[0] != null);
        app.getSimplePreferences().setDidAgreeToAgreement(true, user[0]);
        return user[0];
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds or the time is up. */
    public static boolean await(BooleanSupplier done, long millis) {
        // The deadline uses the real clock, because the answers come from the server's own
        // threads.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short pause lets the server and Volley's network threads make progress
                // between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the wait counts as not done.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    public static void await(BooleanSupplier done) {
        // Ten seconds by default; a timeout fails the test instead of returning false.
        if (!await(done, 10_000)) {
            throw new AssertionError("the app did not get there in time");
        }
    }
}
