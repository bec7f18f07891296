/*
 * Signs a new driver up through the sign-in and sign-up screens, then fills in the car info
 * screen. That includes a profile photo from the camera or gallery, the crop result and the
 * service-region dialog. What was saved is checked by reading the server's private "db" JSON.
 * GraphicsMode NATIVE gives Bitmap real pixels, so the PNG written for the photo can be encoded
 * and the stored avatar's size can be measured.
 */
package com.talmetec.driver.activity;

import static com.talmetec.driver.activity.SignInTest.click;
import static com.talmetec.driver.activity.SignInTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.app.TalmetecApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;

/** A new driver signs up from the sign-in screen and enters the car info. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {
    private ApiServer server;

    @Before
    public void startApi() {
        server = TestApi.restart();
    }

    @Test
    public void signUpThenCarInfoIsStoredAndPaymentSignupOpens() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn.findViewById(R.id.btn_sign_up));
        // The sign-up screen is built from the intent that the sign-up button started.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
        text(signUp, R.id.input_first_name, "Ann");
        text(signUp, R.id.input_last_name, "Lee");
        SignInTest.type(signUp, "ann@example.com", "secret1");
        click(signUp.findViewById(com.talmetec.libraries.R.id.cl_country));
        // Row 2 of the country sheet is the one with code "+61", as the next assertion checks.
        pickInBottomSheet(signUp, 2);
        assertEquals("+61", ((TextView) signUp.findViewById(com.talmetec.libraries.R.id.tv_country_code)).getText().toString());
        text(signUp, com.talmetec.libraries.R.id.et_phone_number, "0412 345 678");
        click(signUp.findViewById(R.id.btn_sign_up));
        TestApi.await(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        // Country code "+61" and "0412 345 678" are stored as "+61412345678": the spaces and the
        // leading 0 are dropped.
        assertEquals("+61412345678", driver("ann@example.com").get("phone_number").getAsString());
        assertNotNull(TalmetecApplication.getInstance().getAppComponent().getUserRepository().getToken());

        AddCarInfoActivity carInfo = Robolectric.buildActivity(AddCarInfoActivity.class, shadowOf(signUp).getNextStartedActivity()).setup().get();
        // With the camera permission granted, choosing the camera starts the capture without
        // asking.
        shadowOf(carInfo.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(carInfo.findViewById(R.id.iv_user_profile));
        // Item 0 is the camera. The image is written to the file the capture would save, and the
        // result comes back with no data.
        choose(0);
        Intent camera = shadowOf(carInfo).getNextStartedActivityForResult().intent;
        writeImage(new File(carInfo.getExternalFilesDir(null), "user_profile.jpg"), 800, 600);
        shadowOf(carInfo).receiveResult(camera, Activity.RESULT_OK, null);
        crop(carInfo);

        // Regions come from the server asynchronously, and the dialog can only list them once they
        // have loaded.
        TestApi.await(() -> !carInfo.settingsRepository.getServiceRegions().isEmpty());
        click(carInfo.findViewById(R.id.et_region));
        AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks region 1; its id must later be the stored service_region_ref.
        regions.getListView().performItemClick(null, 1, 1);
        click(regions.getButton(DialogInterface.BUTTON_POSITIVE));
        text(carInfo, R.id.et_plate_number, "ABC 123");
        text(carInfo, R.id.et_car_model, "Civic");
        text(carInfo, R.id.et_car_color, "Blue");
        click(carInfo.findViewById(R.id.btn_finish));
        // The success alert is told apart from the region dialog, which is still the latest dialog
        // until it is replaced.
        TestApi.await(() -> successDialog(regions) != null);

        JsonObject ann = driver("ann@example.com");
        assertEquals("ABC 123 Civic Blue", ann.get("plate_number").getAsString() + " " + ann.get("car_model").getAsString()
                + " " + ann.get("car_color").getAsString());
        assertEquals(carInfo.settingsRepository.getServiceRegions().get(1).getId(), ann.get("service_region_ref").getAsInt());
        // The stored avatar is the cropped photo: an 800x600 image comes back as 500x500.
        byte[] avatar = Base64.decode(ann.get("_avatar").getAsString(), Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
        assertEquals("500x500", photo.getWidth() + "x" + photo.getHeight());

        click(successDialog(regions).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApi.await(carInfo::isFinishing);
        // The positive button opens the server's payment signup page for the new driver's id.
        assertEquals(Uri.parse(server.baseUrl() + "payments/signup/" + ann.get("id").getAsString()),
                shadowOf(carInfo).getNextStartedActivity().getData());
    }

    @Test
    public void signUpShowsTheErrorsOfMissingOrWrongFields() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SignInTest.type(signUp, "driver@example.com", "secret1");
        // With no first name, the first-name field shows its required-field error.
        click(signUp.findViewById(R.id.btn_sign_up));
        assertEquals(signUp.getString(R.string.txt_car_required_field), error(signUp, R.id.input_layout_first_name));

        text(signUp, R.id.input_first_name, "Ann");
        text(signUp, R.id.input_last_name, "Lee");
        text(signUp, com.talmetec.libraries.R.id.et_phone_number, "555");
        click(signUp.findViewById(R.id.btn_sign_up));
        // A three-digit number is refused on the spot with a snackbar, before anything is sent.
        assertEquals(signUp.getString(R.string.txt_invalid_phone_number), snackbarText(signUp));

        text(signUp, com.talmetec.libraries.R.id.et_phone_number, "4155552671");
        click(signUp.findViewById(R.id.btn_sign_up));
        // With valid fields the server answers that the email is taken, and no screen opens.
        TestApi.await(() -> "Email has already been taken".equals(snackbarText(signUp)));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void carInfoNeedsEachFieldAndAPhotoAndTheBackButtonCloses() throws Exception {
        // An existing driver is signed in, so car info saves against that account.
        SignInTest.signIn("driver@example.com", "password1");
        AddCarInfoActivity carInfo = Robolectric.buildActivity(AddCarInfoActivity.class).setup().get();
        click(carInfo.findViewById(R.id.btn_finish));
        assertEquals(carInfo.getString(R.string.txt_car_required_field), error(carInfo, R.id.input_plate_number));
        text(carInfo, R.id.et_plate_number, "XYZ 9");
        text(carInfo, R.id.et_car_model, "Golf");
        text(carInfo, R.id.et_car_color, "Red");
        click(carInfo.findViewById(R.id.btn_finish));
        assertEquals(carInfo.getString(R.string.txt_car_required_field), error(carInfo, R.id.input_region));

        TestApi.await(() -> !carInfo.settingsRepository.getServiceRegions().isEmpty());
        click(carInfo.findViewById(R.id.et_region));
        // Confirming the dialog without tapping an item gets past the region check, because the
        // next error is the missing photo.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(carInfo.findViewById(R.id.btn_finish));
        assertEquals("Please add profile photo", snackbarText(carInfo));

        // No storage permission: on this SDK the legacy ones are never granted, and the picker needs none.
        click(carInfo.findViewById(R.id.tv_upload_profile_photo));
        // Item 1 is the gallery, which must start an ACTION_PICK.
        choose(1);
        Intent gallery = shadowOf(carInfo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(carInfo.getCacheDir(), "picked.png");
        writeImage(picked, 300, 900);
        // The picked image comes back as a file Uri in the result's data.
        shadowOf(carInfo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(carInfo);
        // Records the current dialog so that successDialog waits for a newer one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(carInfo.findViewById(R.id.btn_finish));
        TestApi.await(() -> successDialog(before) != null);
        assertEquals("XYZ 9", driver("driver@example.com").get("plate_number").getAsString());

        // Clears earlier intents, so the check below sees only what the negative button starts.
        shadowOf(carInfo).clearNextStartedActivities();
        click(successDialog(before).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(carInfo.isFinishing());
        assertNull(shadowOf(carInfo).getNextStartedActivity());
    }

    /** Chooses an item of the list dialog that the screen shows. */
    private static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** The alert shown after the given dialog once the loading dialog is gone, or null. */
    private static AlertDialog successDialog(Dialog before) {
        // Only a showing AlertDialog that differs from the given one counts.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof AlertDialog && latest != before && latest.isShowing() ? (AlertDialog) latest : null;
    }

    /** Runs the cropper stand-in on the crop the screen asked for and hands its result back. */
    private static void crop(AddCarInfoActivity carInfo) {
        // Builds the crop activity from the screen's own request. Creating it alone must already
        // set RESULT_OK, and its result intent is then passed back to the screen.
        Intent request = shadowOf(carInfo).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(carInfo).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    private static void pickInBottomSheet(SignUpActivity screen, int position) {
        // Idles so that the bottom sheet's fragment transaction is committed before it is looked
        // up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Select Country");
        RecyclerView list = sheet.getDialog().findViewById(com.talmetec.libraries.R.id.rv_selection);
        // A RecyclerView binds rows only after measure and layout; without them the view holder
        // lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void writeImage(File file, int width, int height) throws Exception {
        // A solid blue image of the given size, saved as PNG, which ignores the quality value.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The driver as the stand-in stores it (the API shows only part of it). */
    private JsonObject driver(String email) throws Exception {
        // Reads the server's private "db" field by reflection and returns null when no user has
        // the email.
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        for (JsonElement user : ((JsonObject) db.get(server)).getAsJsonArray("users")) {
            if (email.equals(user.getAsJsonObject().get("email").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static void text(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into "null", so the assertion compares text.
     */
    private static String error(Activity screen, int id) {
        return String.valueOf(((TextInputLayout) screen.findViewById(id)).getError());
    }
}
