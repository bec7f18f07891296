package com.talmetec.driver.fragment.dtd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.activity.HomeActivity;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AppComponent;
import com.talmetec.driver.di.AssignmentRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/** A signed-in driver's home screen on its door-to-door tab, with the API stand-in behind it. */
final class DtdScreen {
    /**
     * Field initializers run before the constructor, so the server is restarted before any
     * sign-in.
     */
    final ApiServer api = TestApi.restart();
    final AppComponent app = TalmetecApplication.getInstance().getAppComponent();
    HomeActivity home;

    /** Signs in as the app does and loads the app config, as the splash screen does. */
    DtdScreen(String email, String password) {
        // Location is granted before home opens, so the screen never waits on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn(email, password);
        // A one-element array because the lambda may only capture an effectively final local.
        Object[] config = new Object[1];
        app.getSettingsRepository().getAppConfig().then(c -> config[0] = c);
        // The constructor returns only after the config has loaded.
        TestApi.await(() -> config[0] != null);
    }

    void signIn(String email, String password) {
        TestApi.signIn(email, password);
    }

    static DtdScreen driver() {
        return new DtdScreen("driver@example.com", "password1");
    }

    /** Opens home and waits until the page shows a status from the server. */
    DtdScreen open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The 100 ms lets home select its first tab before the fragment is looked up.
        wait(Duration.ofMillis(100)); // home selects its first tab
        // The status stays NONE until the server answers.
        await(() -> status() != DoorToDoorViewModel.DtdPageStatus.NONE && !loading());
        return this;
    }

    DoorToDoorFragment fragment() {
        return (DoorToDoorFragment) home.getSupportFragmentManager().findFragmentById(com.talmetec.driver.R.id.frag_door_to_door);
    }

    DoorToDoorViewModel model() {
        return fragment().getViewModel();
    }

    AssignmentRepository repo() {
        return fragment().assignmentRepository;
    }

    DoorToDoorViewModel.DtdPageStatus status() {
        return model().getPageStatus().getValue();
    }

    boolean loading() {
        return fragment().getView().findViewById(com.talmetec.driver.R.id.progressBar).getVisibility() == View.VISIBLE;
    }

    <T extends View> T view(int id) {
        return fragment().getView().findViewById(id);
    }

    /** The row of a list, laid out. */
    View row(int listId, int position) {
        // The adapter must hold position + 1 items first.
        TestApi.await(() -> rows(listId) > position);
        RecyclerView list = view(listId);
        list.measure(0, 0);
        // findViewByPosition returns null for a row that is not laid out; the 100000 px height
        // lets every row fit.
        list.layout(0, 0, 1080, 100000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    int rows(int listId) {
        return ((RecyclerView) view(listId)).getAdapter().getItemCount();
    }

    DialogFragment dialog(String tag) {
        // Pending fragment transactions must run first, or the lookup by tag returns null.
        idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the app's requests and then for the screen to settle. */
    void await(BooleanSupplier done) {
        TestApi.await(done);
        // Main-thread work posted by the answers runs before the caller checks the screen.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on, for its timers and polls. */
    static void wait(Duration time) {
        // This moves the main looper's clock forward and runs what falls due, so delayed tasks
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Clicks the view under root that shows this text. */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view shows " + text);
        found.performClick();
        idle();
    }

    static View find(View v, String text) {
        // Hidden views are skipped. The search is depth-first and returns the first match in child
        // order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    String text(int id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    String string(int id, Object... args) {
        return home.getString(id, args);
    }

    /** A record of the stand-in's state (what a dispatcher would change). */
    JsonObject record(String table, int id) {
        for (JsonElement e : table(table)) {
            // Returns null if no record has this id, so a chained call on the result throws.
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stand-in's table, empty until it holds a record. */
    JsonArray table(String name) {
        // The server keeps its tables in a private field named db; renaming it makes this throw
        // IllegalStateException.
        try {
            Field db = ApiServer.class.getDeclaredField("db");
            db.setAccessible(true);
            JsonArray table = ((JsonObject) db.get(api)).getAsJsonArray(name);
            // A new empty array is not stored, so records added to it are lost.
            return table == null ? new JsonArray() : table;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
