/*
 * Collects a driver's car details (plate number, model, color and service region) plus a square
 * profile photo, then submits them through the user repository. The photo comes from the camera or
 * the gallery, goes through a 1:1 crop screen, and is then decoded and scaled to 500x500. The
 * result of AppUtil.getBase64String on that image waits in profileBase64String until Finish sends
 * it. Missing permissions are requested first, and onRequestPermissionsResult reopens the camera
 * or gallery once they are granted. The region picker stores an index into the settings region
 * list, and Finish reads that list again to send the chosen region's id. After a successful save,
 * a dialog offers the payment sign-up page or a plain exit.
 */
package com.talmetec.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.android.volley.VolleyError;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.model.ServiceRegion;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.AppUtil;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

public class AddCarInfoActivity extends BaseActivity {
    /**
     * Re-runs validate after every edit, so a field shows its required error as soon as it is
     * emptied and clears it once text returns. Despite the name, one instance is attached to each
     * of the four fields.
     */
    private class CarModelTextWatcher implements TextWatcher {

        private final EditText editText;
        private final TextInputLayout inputLayout;

        CarModelTextWatcher(EditText editText, TextInputLayout inputLayout) {
            this.editText = editText;
            this.inputLayout = inputLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs once the edit is applied, so validate sees the new text, and an emptied field
            // also takes focus back.
            validate(inputLayout, editText);
        }
    }

    @BindView(R.id.iv_user_profile)
    CircleImageView ivUserProfile;
    @BindView(R.id.et_plate_number)
    EditText etPlateNumber;
    @BindView(R.id.et_car_model)
    EditText etCarModel;
    @BindView(R.id.et_car_color)
    EditText etCarColor;
    @BindView(R.id.et_region)
    EditText etRegion;
    @BindView(R.id.input_plate_number)
    TextInputLayout plateNumberLayout;
    @BindView(R.id.input_car_model)
    TextInputLayout carModelLayout;
    @BindView(R.id.input_car_color)
    TextInputLayout carColorLayout;
    @BindView(R.id.input_region)
    TextInputLayout regionLayout;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;

    /**
     * Stays null until a crop result decodes. onClickFinish refuses to submit while it is null or
     * empty.
     */
    private String profileBase64String;
    /**
     * Kept as a field, and in the saved instance state, because the camera result intent carries
     * no data when EXTRA_OUTPUT is set; the crop step reads the file from this URI instead.
     */
    private Uri uriCameraFile;
    /**
     * -1 means no region chosen yet. Otherwise it is a position in
     * settingsRepository.getServiceRegions(), which is read again at submit time.
     */
    private int serviceRegionIndex = -1;
    /**
     * Edge length in pixels of the square profile image. It is the minimum crop result size and
     * also the exact size the decoded bitmap is scaled to.
     */
    private static final int PROFILE_IMAGE_SIZE = 500;
    /**
     * Activity-result codes for the camera and gallery intents. They must differ from each other
     * and from the crop library's own code, because onActivityResult switches on all three.
     */
    private static final int IMAGE_CAMERA_REQUEST_CODE = 1101;
    private static final int IMAGE_GALLERY_REQUEST_CODE = 1102;
    /**
     * Permission-request codes that onRequestPermissionsResult maps back to the camera or the
     * gallery action.
     */
    private static final int CAMERA_REQUEST_CODE = 1003;
    private static final int GALLERY_REQUEST_CODE = 1004;

    @Inject SettingsRepository settingsRepository;
    @Inject UserRepository userRepository;
    @Inject AlertService alertService;
    @Inject  AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view or handler can touch the repositories or the analytics
        // manager.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        if (savedInstanceState != null) {
            uriCameraFile = savedInstanceState.getParcelable("uri_camera_file");
        }
        setContentView(R.layout.activity_add_car_info);
        // Binding must follow setContentView: it looks views up in the inflated layout and
        // attaches the click and focus handlers.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        etPlateNumber.addTextChangedListener(new CarModelTextWatcher(etPlateNumber, plateNumberLayout));
        etCarModel.addTextChangedListener(new CarModelTextWatcher(etCarModel, carModelLayout));
        etCarColor.addTextChangedListener(new CarModelTextWatcher(etCarColor, carColorLayout));
        etRegion.addTextChangedListener(new CarModelTextWatcher(etRegion, regionLayout));
        // Starts on the plate number field; through requestFocus this also forces the soft
        // keyboard visible.
        requestFocus(etPlateNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsManager.pageViewed("Add Car Info", null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across a recreation while the camera app is open, so its photo is still cropped.
        outState.putParcelable("uri_camera_file", uriCameraFile);
    }

    @Override
    View getRootView() {
        return clMain;
    }

    /**
     * The photo and the upload label both open the same chooser.
     */
    @OnClick({R.id.iv_user_profile, R.id.tv_upload_profile_photo})
    public void onClickProfilePhoto() {
        String[] items = new String[]{getString(R.string.txt_car_info_take_photo), getString(R.string.txt_car_info_select_photo)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.txt_car_info_upload_photo));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.txt_cancel), null);
        // Position 0 is the camera and 1 the gallery, matching the order of items. The button
        // labelled Cancel has no listener and only closes the dialog.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0:
                    chooseFromCamera();
                    break;
                case 1:
                    chooseFromGallery();
                    break;
            }
        }).show();

    }

    /**
     * When CAMERA is missing this only asks for it; a grant then opens the camera from
     * onRequestPermissionsResult.
     */
    private void chooseFromCamera() {
        if (!hasCameraPermission()) {
            askCameraPermission();
        } else {
            showCamera();
        }
    }

    void showCamera() {
        // Always the same file in app-specific external storage, so each capture replaces the
        // previous one. getUriForFile throws IllegalArgumentException unless a FileProvider with
        // this authority covers that directory.
        File file = new File(getExternalFilesDir(null), "user_profile.jpg");
        uriCameraFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo into the file behind uriCameraFile. The result intent is
        // not read for the camera case.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCameraFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, IMAGE_CAMERA_REQUEST_CODE);
    }

    private void chooseFromGallery() {
        if (!hasStoragePermission()) {
            askStoragePermission();
        } else {
            showGallery();
        }
    }

    void showGallery() {
        // The picked image comes back as a content URI in the result intent's data.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, IMAGE_GALLERY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of all three requests are ignored, leaving any earlier photo
        // and string in place.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case IMAGE_CAMERA_REQUEST_CODE: {
                // Crops from the stored URI rather than the result intent, because the camera
                // wrote to that file.
                performCrop(uriCameraFile);
                break;
            }
            case IMAGE_GALLERY_REQUEST_CODE: {
                performCrop(data.getData());
                break;
            }
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                // Prefers the cropped content URI and falls back to the original source URI. If
                // neither exists, nothing changes.
                final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (result == null) return;
                Uri resultUri = result.getUriContent();
                if (resultUri == null) {
                    resultUri = result.getOriginalUri();
                    if (resultUri == null) return;
                }
                // The preview updates before decoding, so it changes even if the decode below
                // fails.
                ivUserProfile.setImageURI(resultUri);
                // decodeStream writes the decoded size back into outWidth and outHeight, so the
                // image decodes at its full cropped size. The 500x500 size comes from
                // createScaledBitmap.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outWidth = PROFILE_IMAGE_SIZE;
                options.outHeight = PROFILE_IMAGE_SIZE;
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                try {
                    InputStream is = getContentResolver().openInputStream(resultUri);

                    if (is != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);

                        if (bitmap != null) {
                            // The crop is locked to 1:1 and at least 500 pixels a side, so this
                            // exact 500x500 scale keeps the proportions. For example, a 1200x1200
                            // crop becomes 500x500.
                            Bitmap resized = Bitmap.createScaledBitmap(bitmap, PROFILE_IMAGE_SIZE, PROFILE_IMAGE_SIZE, false);
                            // The stored string is replaced only when decoding succeeds.
                            profileBase64String = AppUtil.getBase64String(resized);
                        }
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void performCrop(Uri sourceUri) {
        // A null source starts no crop, and the pick simply has no effect.
        if( sourceUri == null)
            return;

        // Forces a square crop of at least 500x500 with guidelines shown. The library returns its
        // result to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(sourceUri)
                .setAspectRatio( 1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("Crop")
                .setFixAspectRatio( true )
                .setMinCropResultSize(PROFILE_IMAGE_SIZE, PROFILE_IMAGE_SIZE)
                .start(this);
    }

    @OnClick(R.id.et_region)
    public void onClickRegion() {
        final ArrayList<ServiceRegion> items = settingsRepository.getServiceRegions();
        // A null or empty region list shows an error and keeps any earlier text and index.
        if (items == null || items.isEmpty()) {
            showErrorNotificationBar("There is no service regions now");
            return;
        }
        String[] itemsArray = new String[items.size()];
        for (int i=0 ; i<items.size() ;i++) {
            itemsArray[i] = items.get(i).getFormalizedName();
        }
        // Preselects the first region when none is chosen yet, so pressing OK without touching the
        // list picks index 0.
        if (serviceRegionIndex == -1) {
            serviceRegionIndex = 0;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.txt_car_info_region)
                .setCancelable(false)
                .setSingleChoiceItems(itemsArray, serviceRegionIndex, (dialog, which) -> serviceRegionIndex = which)
                .setPositiveButton(R.string.txt_ok, (dialog, whichButton) -> etRegion.setText(items.get(serviceRegionIndex).getFormalizedName()));
        builder.create().show();
    }

    @OnFocusChange(R.id.et_region)
    public void onFocusChangedForRegion(View view, boolean focused) {
        // Focus arriving from the keyboard or from validate opens the picker too, not just a tap.
        if (focused) {
            onClickRegion();
            if (etRegion.getInputType() != InputType.TYPE_NULL) {
                // TYPE_NULL keeps the soft keyboard from opening for this field, so its text comes
                // only from the picker.
                etRegion.setInputType(InputType.TYPE_NULL);
            }
        }
    }
    @OnClick(R.id.btn_finish)
    public void onClickFinish() {
        // Checks fields in screen order and stops at the first empty one, which validate marks and
        // focuses.
        if(!validate(plateNumberLayout, etPlateNumber)) {
            return;
        }
        if(!validate(carModelLayout, etCarModel)) {
            return;
        }
        if(!validate(carColorLayout, etCarColor)) {
            return;
        }
        if(!validate(regionLayout, etRegion)) {
            return;
        }
        // Text in the region field is not enough on its own; submission needs an index into the
        // region list.
        if (serviceRegionIndex == -1) {
            regionLayout.setError(getString(R.string.txt_car_required_field));
            return;
        }

        regionLayout.setErrorEnabled(false);

        // The photo is checked last, so field errors are reported before the missing-photo
        // message.
        if (profileBase64String == null || profileBase64String.isEmpty()) {
            showErrorNotificationBar("Please add profile photo");
            return;
        }

        alertService.showLoadingAlert(this);
        // Sends the id of the region at serviceRegionIndex, taken from the region list read at
        // this moment. Plate, model and color go exactly as typed, untrimmed.
        userRepository.addUpdateCarInfo(etPlateNumber.getText().toString(), etCarModel.getText().toString(),
                etCarColor.getText().toString(), String.valueOf(settingsRepository.getServiceRegions().get(serviceRegionIndex).getId()), profileBase64String)
                .then(response -> {
                    // Both outcomes close the loading dialog opened above before showing their
                    // result.
                    alertService.dismissLoadingDialog();
                    showSuccessDialog();
                    return null;
                })
                .fail((ThrowableCallback<VolleyError, VolleyError>) e -> {
                    alertService.dismissLoadingDialog();
                    showErrorNotificationBar(APIErrorUtils.getMessageForVolleyError(e));
                    return null;
        });
    }

    @OnClick(R.id.btn_need_help)
    public void onClickNeedHelp() {
        analyticsManager.buttonPress("Need Help on Add Car Info", null);
        Intercom.client().displayMessenger();
    }

    /**
     * Returns false for an empty field; whitespace counts as text. On failure it sets the required
     * error, moves focus to the field and forces the keyboard visible.
     */
    private boolean validate(TextInputLayout inputLayout, EditText editText) {
        if (editText.getText().toString().isEmpty()) {
            inputLayout.setError(getString(R.string.txt_car_required_field));
            requestFocus(editText);
            return false;
        }
        inputLayout.setErrorEnabled(false);
        return true;
    }

    void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    boolean hasStoragePermission() {
        // Below API 23 permissions are granted at install. From API 33 the legacy storage
        // permissions are never granted, and the picker needs none. In between, gallery access
        // here requires both read and write storage permissions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    boolean hasCameraPermission() {
        // Below API 23 the install-time grant is taken as given.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    void askCameraPermission() {
        // Below API 23 nothing is requested; chooseFromCamera never calls this there, because
        // hasCameraPermission already returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_CODE);
        }
    }

    void askStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty result array, which the system reports for an interrupted request, counts as
        // denied. Otherwise every requested permission must be granted. On denial nothing happens,
        // and the user has to tap again.
        boolean granted = grantResults.length != 0;
        for(int result: grantResults) {
            if(result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (granted) {
                    showCamera();
                }
                break;
            case GALLERY_REQUEST_CODE:
                if (granted) {
                    showGallery();
                }
                break;
        }
    }

    /**
     * Both buttons end the activity; an AlertDialog also closes itself on any button press.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.txt_need_active_after_sign_up));
        builder.setCancelable(false);
        // Loads payment settings first. A non-empty sign-up URL opens in a Custom Tab with the
        // primary-color toolbar, and either way the activity then finishes.
        builder.setPositiveButton(R.string.txt_new_agent_payment, (dialog, which) -> userRepository.getPaymentSettings()
                .then(paymentSettingsResponse -> {
                    if (paymentSettingsResponse.getSignupUrl() != null && !paymentSettingsResponse.getSignupUrl().isEmpty()) {
                        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                        intentBuilder.setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
                        CustomTabsIntent customTabsIntent = intentBuilder.build();
                        customTabsIntent.launchUrl(this, Uri.parse(paymentSettingsResponse.getSignupUrl()));
                    }
                    dialog.dismiss();
                    finish();
                    return paymentSettingsResponse;
                })
                .fail((ThrowableCallback<VolleyError, Object>) e  -> {
                    // On failure only the error is shown; the activity stays open with the dialog
                    // already closed.
                    showErrorNotificationBar(e.getMessage());
                    return e;
                }));

        builder.setNegativeButton(R.string.txt_new_agent_back, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.create().show();
    }

    /**
     * Scales proportionally so the longer side equals maxImageSize. For example, 2000x1000 with a
     * maximum of 500 gives ratio min(0.25, 0.5) = 0.25 and a 500x250 result. Images smaller than
     * the maximum are enlarged, because the ratio is then above 1.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, Math.round(realImage.getWidth() * ratio), Math.round(realImage.getHeight() * ratio), filter);
    }

}
