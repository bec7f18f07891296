package com.talmetec.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.system.Os;
import android.system.OsConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.fragment.DeliveryFragment;
import com.talmetec.driver.fragment.SelectOptionBottomSheetDialogFragment;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.model.RestaurantAssignment;
import com.talmetec.driver.model.User;
import com.talmetec.driver.promise.Promise;
import com.talmetec.driver.util.UriImageExtensions;
import com.talmetec.driver.viewModels.DeliveryViewModel;

import io.intercom.android.sdk.Intercom;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/** The delivery screen, reached as a driver reaches it: signed in, pickups done, delivery started. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryActivityTest {
    private final TalmetecApplication app = TalmetecApplication.getInstance();
    private ApiServer api;
    /**
     * Used directly by tests to drive the flow and to compute expected texts, such as a stop's
     * delivery-time window.
     */
    private AssignmentRepository repository;
    /**
     * Set only by open; tests that never call open, such as the downscaling one, leave it null.
     */
    private DeliveryActivity activity;

    @Before
    public void signIn() throws Exception {
        // FileProvider keeps its roots in a static map; each test has a new data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Each test starts from the seed data on the same port.
        api = TestApi.restart();
        // A one-element array lets the callback store the user, since the lambda can only capture
        // effectively final locals.
        User[] user = new User[1];
        app.getAppComponent().getUserRepository().getUser("driver@example.com", "password1")
           .then(signedIn -> user[0] = (User) signedIn);
        // Fails with an AssertionError if the sign-in callback has not run within TestApi's
        // ten-second limit.
        await(() -> user[0] != null);
        repository = new DeliveryViewModel().getAssignmentRepository();
        // Loads the assignment info, so the repository can list the delivery assignments that
        // startDelivery reads.
        done(repository.getAssignmentsInfo());
    }

    /** Accepts the orders, confirms the pickups and starts the delivery, as door-to-door does. */
    private void startDelivery() {
        List<Integer> ids = new ArrayList<>();
        for (DeliveryAssignment a : repository.getDeliveryAssignments()) ids.add(a.getIntegerId());
        // Each step waits for its promise to be fulfilled before the next one is sent, so every
        // request sees the server state the one before it left.
        done(repository.acceptOrders(ids));
        done(repository.updateRestaurantAssignments(pickups(), "agent_start"));
        // Reloads the assignments after the pickups are marked started, so pickups() on the next
        // line reads the updated restaurant assignments.
        done(repository.getAssignments());
        done(repository.startDelivery(pickups(), repository.getDeliveryAssignments()));
        // Reloads the info once more so the repository reflects the started delivery before the
        // screen opens.
        done(repository.getAssignmentsInfo());
    }

    private ArrayList<RestaurantAssignment> pickups() {
        ArrayList<RestaurantAssignment> out = new ArrayList<>();
        // Flattens the per-restaurant lists into one list, in the map's entry order.
        repository.getRestaurantEntries().forEach(e -> out.addAll(e.getValue()));
        return out;
    }

    private void open() {
        // setup takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(DeliveryActivity.class, new Intent(app, DeliveryActivity.class)).setup().get();
        // Since && binds tighter than ||, this waits until either the activity finishes, as it
        // does when the pickups are not done, or it has tabs and the page for 1001 has its view.
        await(() -> activity.isFinishing() || activity.tabLayout.getTabCount() > 0 && page("1001") != null);
    }

    @Test
    public void showsEachStopAsATabWithItsPageAndAMarker() {
        startDelivery();
        open();

        // The seed holds two stops, 1001 and 1002.
        assertEquals(2, activity.tabLayout.getTabCount());
        String window = repository.getDeliveryAssignmentWithOrderRef("1001").getDeliveryTimeString();
        // The tab text is the order ref, the window in parentheses, two spaces and an arrow.
        assertEquals("1001 (" + window + ")  \u2192", activity.tabLayout.getTabAt(0).getText().toString());
        assertTrue(activity.tabLayout.getTabAt(1).getText().toString().startsWith("1002 ("));
        List<String> shown = texts(page("1001"), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("1001", window, "1 Civic Plaza", "Ring twice.", "Golden Lantern \u91d1\u706f\u7b3c",
                "Green Bowl", "Kung Pao Chicken", "x2", "Garden Salad", app.getString(R.string.txt_assignment_action_button_title_start))));
        List<String> markers = new ArrayList<>();
        for (Marker m : map().getMarkers()) markers.add(m.getTitle());
        // Marker titles are the tab texts without the arrow, in stop order.
        assertEquals(List.of("1001 (" + window + ")", "1002 (" + repository.getDeliveryAssignments().get(1).getDeliveryTimeString() + ")"), markers);
        assertEquals(View.GONE, activity.btnDismiss.getVisibility());
    }

    @Test
    public void beforeThePickupsAreDoneItSaysSoAndReturns() {
        open();

        // Without startDelivery the pickups are still open, so the screen shows this toast and
        // finishes with RESULT_OK.
        assertEquals("Please complete all pickup assignments first", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void thePollReloadsThePagesOnlyWhenTheStopsChanged() {
        startDelivery();
        open();
        // Kept so that a reload can be detected by the adapter's identity.
        Object pages = activity.vpDelivery.getAdapter();

        // Emptied so that the next poll shows up as the text coming back.
        activity.tvLastUpdated.setText("");
        // Moves the main clock 30 seconds ahead so the poll runs.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        await(() -> activity.tvLastUpdated.length() > 0);
        // Same adapter: a poll with unchanged stops keeps the existing pages.
        assertSame(pages, activity.vpDelivery.getAdapter());

        synchronized (api) {
            // Sequence 3 moves order 101 behind the other stop, so after the next poll the first
            // tab must be 1002 and the adapter must be new.
            order("101").addProperty("sequence", 3);
        }
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        await(() -> activity.tabLayout.getTabAt(0).getText().toString().startsWith("1002"));
        assertNotSame(pages, activity.vpDelivery.getAdapter());
    }

    @Test
    public void startingNavigationToALaterStopAsksTwiceStartsItAndOpensMaps() {
        startDelivery();
        open();
        // The trip of stop 1002 before navigation starts, compared with the stored trips further
        // down.
        String firstTrip = String.valueOf(stored("102").get("trip_id"));

        page("1002").findViewById(R.id.btn_start_navigation).performClick();
        // Starting a stop other than the first asks two questions, one after the other.
        assertEquals(app.getString(R.string.txt_delivery_start_delivery_confirm_1), message(latestDialog()));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.txt_delivery_start_delivery_confirm_2), message(latestDialog()));
        press(AlertDialog.BUTTON_POSITIVE);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(firstTrip, String.valueOf(stored("102").get("trip_id")));
        assertMapsOpen("250 Oak Street");

        page("1001").findViewById(R.id.btn_navigate).performClick();
        // The label in parentheses must equal this text, trailing comma included; the navigate
        // button leaves stop 1001's trip untouched.
        assertMapsOpen("1 Civic Plaza,");
        assertEquals(firstTrip, String.valueOf(stored("101").get("trip_id")));
    }

    @Test
    public void messagesReachTheServerAndErrorsShowTheirMessage() {
        startDelivery();
        open();

        sms("1001", R.string.txt_send_arriving_sms);
        await(() -> find(activity.getWindow().getDecorView(), app.getString(R.string.txt_sms_success)) != null);
        // The arriving message sets the stored delivery_state to arrived.
        assertEquals("arrived", stored("101").get("delivery_state").getAsString());

        sms("1001", R.string.txt_send_late_sms);
        ListView minutes = ((AlertDialog) latestDialog()).getListView();
        minutes.performItemClick(minutes.getAdapter().getView(1, null, minutes), 1, 1);
        press(AlertDialog.BUTTON_POSITIVE);
        await(() -> dinerMessages().size() == 1);
        JsonObject late = dinerMessages().get(0);
        // Joins means, purpose and minutes so that a single assertion shows all three.
        assertEquals("sms notify_delay 20.0", late.get("means").getAsString() + " " + late.get("purpose").getAsString()
                + " " + late.get("delayed_minutes").getAsDouble());

        synchronized (api) {
            order("101").addProperty("agent_id", "2");
        }
        sms("1001", R.string.txt_send_arriving_sms);
        await(() -> find(activity.getWindow().getDecorView(), "Delivery assignment 101 isn't assigned to you") != null);
    }

    @Test
    public void lateMinutesDefaultToTheFirstChoice() {
        startDelivery();
        open();

        sms("1002", R.string.txt_send_late_sms);
        press(AlertDialog.BUTTON_POSITIVE);

        await(() -> dinerMessages().size() == 1);
        assertEquals(10, dinerMessages().get(0).get("delayed_minutes").getAsInt());
    }

    @Test
    public void callingAsksForThePermissionThenDialsAndAStopWithoutANumberShowsTheError() {
        startDelivery();
        open();

        page("1001").findViewById(R.id.btn_call_diner).performClick();
        // The first click on the call button only asks for the permission.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the test grants the permission and
        // then hands the result to the activity itself.
        grant(Manifest.permission.CALL_PHONE, SendMessageActivity.PERMISSION_CALL);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550102001", call.getDataString());

        synchronized (api) {
            for (JsonElement c : api.db.getAsJsonArray("customers")) {
                // Customer 2 is stop 1002's contact, as the wait on the repository below confirms.
                if (c.getAsJsonObject().get("id").getAsInt() == 2) c.getAsJsonObject().add("phone", null);
            }
        }
        activity.ivRefresh.performClick();
        await(() -> repository.getDeliveryAssignmentWithOrderRef("1002").getContact().getPhone() == null);
        // Clears the queue so the check below sees only what the second click starts.
        shadowOf(activity).clearNextStartedActivities();
        page("1002").findViewById(R.id.btn_call_diner).performClick();
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = {ShadowDescriptorOs.class, ShadowUriImageView.class})
    public void markingDeliveredWithACameraPhotoUploadsItWithTheCompletion() throws Exception {
        startDelivery();
        open();
        // After the arriving message and a refresh, the stop's start-navigation button offers to
        // mark it delivered, and a click opens the photo sheet.
        arrive("1001");

        page("1001").findViewById(R.id.btn_start_navigation).performClick();
        chooseOption(R.string.txt_order_with_photo);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Grants the camera permission with the request code the activity expects.
        grant(Manifest.permission.CAMERA, 1003);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri file = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".provider", file.getAuthority());
        // Writes a JPEG where the camera would write, through the app's FileProvider Uri.
        try (OutputStream out = app.getContentResolver().openOutputStream(file)) {
            Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Comes back with no data, as the photo is already in the EXTRA_OUTPUT file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        confirmDelivery();
        await(() -> "completed".equals(stored("101").get("delivery_state").getAsString()));
        assertTrue(stored("101").get("_photo_bytes").getAsInt() > 0);
        await(() -> find(page("1001"), app.getString(R.string.txt_completed)) != null);
        assertFalse(page("1001").findViewById(R.id.btn_start_navigation).isEnabled());
        // The dismiss button stays hidden because stop 1002 is still open.
        assertEquals(View.GONE, activity.btnDismiss.getVisibility());
    }

    @Test
    @Config(shadows = {ShadowDescriptorOs.class, ShadowUriImageView.class})
    public void cancellingTheSheetSendsNothingAndAnAlbumPhotoCompletesTheLastStop() throws Exception {
        startDelivery();
        synchronized (api) {
            // Stop 1002 is completed beforehand, so 1001 is the last open stop and completing it
            // shows the dismiss button.
            order("102").addProperty("delivery_state", "completed");
        }
        open();
        arrive("1001");

        page("1001").findViewById(R.id.btn_start_navigation).performClick();
        chooseOption(R.string.txt_cancel);
        // Cancelling the sheet starts no picker and no camera.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        page("1001").findViewById(R.id.btn_start_navigation).performClick();
        chooseOption(R.string.txt_order_with_local_album);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File photo = new File(app.getCacheDir(), "album.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Choosing album alone has sent nothing to the server yet.
        assertEquals("arrived", stored("101").get("delivery_state").getAsString());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        confirmDelivery();
        await(() -> activity.btnDismiss.getVisibility() == View.VISIBLE);
        assertTrue(stored("101").get("_photo_bytes").getAsInt() > 0);
        activity.ivRefresh.performClick();
        assertEquals(app.getString(R.string.txt_delivery_refresh_confirm), message(latestDialog()));
        // Declines the refresh that the refresh button asks about.
        press(AlertDialog.BUTTON_NEGATIVE);
        activity.btnDismiss.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void chatOpensTheMessengerAndTheBadgeShowsTheUnreadCount() {
        startDelivery();
        open();

        activity.findViewById(R.id.iv_chat).performClick();
        // One click on the chat icon opens the messenger once.
        assertEquals(1, Intercom.client().getMessengerDisplayCount());
        Intercom.client().setUnreadConversationCount(12);
        // Setting the unread count updates the badge right away, with no looper turn in between.
        assertEquals(View.VISIBLE, activity.tvChatBadge.getVisibility());
        assertEquals("12", activity.tvChatBadge.getText().toString());
        Intercom.client().setUnreadConversationCount(0);
        assertEquals(View.GONE, activity.tvChatBadge.getVisibility());
    }

    @Test
    @Config(shadows = ShadowDescriptorOs.class)
    public void theImageIsDownscaledWithItsExifKept() throws Exception {
        File source = new File(app.getCacheDir(), "big.jpg");
        try (OutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(1440, 2560, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(source.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.setAttribute(ExifInterface.TAG_MAKE, "Test camera");
        exif.saveAttributes();

        // runBlocking calls the suspend function from Java; the lambda passes its continuation on.
        Uri scaled = (Uri) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new UriImageExtensions().downscaleScaleImage(Uri.fromFile(source), 180, 320, continuation));

        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read.
        BitmapFactory.decodeStream(app.getContentResolver().openInputStream(scaled), null, size);
        // 1440x2560 scaled to 180x320 is one eighth on each side.
        assertEquals("180x320", size.outWidth + "x" + size.outHeight);
        ExifInterface kept = new ExifInterface(app.getContentResolver().openInputStream(scaled));
        // The orientation and make tags are copied to the scaled file.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, kept.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertEquals("Test camera", kept.getAttribute(ExifInterface.TAG_MAKE));
    }

    /**
     * Android's Os as ExifInterface uses it on the descriptor that UriImageExtensions writes the tags through:
     * Robolectric's Os neither duplicates a descriptor nor moves its offset, and a JVM stream closes the descriptor
     * it was made from, which an Android one does not.
     */
    @Implements(Os.class)
    public static class ShadowDescriptorOs {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) throws ReflectiveOperationException {
            // With the flag already set, closing a JVM stream made on this descriptor leaves the
            // file open, so the same descriptor can serve as its own duplicate.
            Field closed = FileDescriptor.class.getDeclaredField("closed");
            closed.setAccessible(true);
            closed.setBoolean(fd, true);
            return fd;
        }

        @Implementation
        protected static long lseek(FileDescriptor fd, long offset, int whence) throws IOException {
            // The channel uses the descriptor's file position, so moving it here moves the offset
            // the descriptor reads and writes at.
            FileChannel channel = new FileInputStream(fd).getChannel();
            // SEEK_SET sets the absolute offset, and any other whence counts from the current
            // position: at 100 with offset -40 the result is 60. The new position is returned, as
            // lseek returns it.
            return channel.position(whence == OsConstants.SEEK_SET ? offset : channel.position() + offset).position();
        }
    }

    /** A content Uri's image as a device shows it: Robolectric's image decoder can't read the file descriptor. */
    @Implements(ImageView.class)
    public static class ShadowUriImageView extends ShadowView {
        @RealObject
        private ImageView view;

        @Implementation
        protected Drawable getDrawableFromUri(Uri uri) throws IOException {
            // Decodes the whole image from the Uri's stream instead of through a file descriptor.
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                return new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in));
            }
        }
    }

    // ---- steps

    /** Sends the "arriving" message, then refreshes until the stop offers to be marked delivered. */
    private void arrive(String orderRef) {
        sms(orderRef, R.string.txt_send_arriving_sms);
        await(() -> "arrived".equals(stored(repository.getDeliveryAssignmentWithOrderRef(orderRef).id).get("delivery_state").getAsString()));
        await(() -> find(activity.getWindow().getDecorView(), app.getString(R.string.txt_sms_success)) != null);
        // The refresh brings up the mark-as-delivered action on the stop's page.
        activity.ivRefresh.performClick();
        await(() -> find(page(orderRef), app.getString(R.string.txt_mark_as_delivered)) != null);
    }

    private void sms(String orderRef, int option) {
        page(orderRef).findViewById(R.id.btn_sms).performClick();
        chooseOption(option);
    }

    /** Answers yes to both questions; the second one shows the photo. */
    private void confirmDelivery() {
        String question = app.getString(R.string.txt_delivery_complete_confirm_1);
        // Waits for a dialog that is showing and asks the first question; message() also reads
        // dialogs that show an image.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && question.equals(message(ShadowDialog.getLatestDialog())));
        press(AlertDialog.BUTTON_POSITIVE);
        ImageView preview = latestDialog().findViewById(R.id.iv_dialog_image);
        // The second dialog must already show the chosen photo.
        assertNotNull(preview.getDrawable());
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private void chooseOption(int option) {
        // Lets the sheet fragment get added before it is looked up.
        ShadowLooper.idleMainLooper();
        SelectOptionBottomSheetDialogFragment sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // With several sheets, the last one in the fragment manager's list wins; with none,
            // the next line fails on null.
            if (f instanceof SelectOptionBottomSheetDialogFragment) sheet = (SelectOptionBottomSheetDialogFragment) f;
        }
        find(sheet.requireView(), app.getString(option)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void grant(String permission, int requestCode) {
        shadowOf(app).grantPermissions(permission);
        // Calls the activity's own permission callback, the same path a real grant would take.
        activity.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private void assertMapsOpen(String address) {
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The data string is percent-encoded, so it is decoded before the label is checked.
        assertTrue(maps.getDataString(), Uri.decode(maps.getDataString()).startsWith("geo:") && Uri.decode(maps.getDataString()).contains("(" + address + ")"));
        // Exactly one activity may have been started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    // ---- looking

    /** The view of the stop's page. */
    private View page(String orderRef) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Skips fragments without a view, as a pager can keep page fragments whose views have
            // been destroyed.
            if (f instanceof DeliveryFragment && f.getView() != null
                    && orderRef.equals(((DeliveryFragment) f).getDeliveryAssignment().getOrder_ref())) {
                return f.getView();
            }
        }
        return null;
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        return map[0];
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text is exactly text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static Dialog latestDialog() {
        // Runs pending main-looper work so that a dialog that has just been requested exists and
        // shows.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        TextView withImage = dialog.findViewById(R.id.tv_dialog_message);
        // Prefers the image dialog's own message view, then the standard one, and gives the string
        // "null" when neither exists.
        return String.valueOf(withImage != null ? withImage.getText() : message != null ? message.getText() : null);
    }

    private static void press(int button) {
        ((AlertDialog) latestDialog()).getButton(button).performClick();
        // Lets the click's work, such as the next dialog, run before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's stored order, read under its lock. */
    private JsonObject stored(String id) {
        synchronized (api) {
            // deepCopy gives the caller a snapshot, so it can read after the lock is released.
            return order(id).deepCopy();
        }
    }

    private JsonObject order(String id) {
        for (JsonElement o : api.db.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) return o.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    private List<JsonObject> dinerMessages() {
        List<JsonObject> out = new ArrayList<>();
        synchronized (api) {
            // Before any message is sent the array does not exist, which gives an empty list.
            if (api.db.has("diner_messages")) api.db.getAsJsonArray("diner_messages").forEach(m -> out.add(m.getAsJsonObject().deepCopy()));
        }
        return out;
    }

    private static void done(Promise<?, ?> promise) {
        await(() -> !promise.isPending());
        // A rejected promise fails the test here rather than at a later, less clear step.
        assertTrue("the stand-in refused", promise.isFullfulled());
    }

    /** Waits for the stand-in's answers; the main clock moves on too, as the app's short delays need it. */
    private static void await(BooleanSupplier done) {
        TestApi.await(() -> {
            // Each turn moves the main clock on by 10 ms as well, so delayed posts come due while
            // the test waits.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }
}
