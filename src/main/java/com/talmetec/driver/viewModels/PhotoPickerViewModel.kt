/*
 * Runs the camera-capture flow for a screen: it checks or requests the CAMERA permission, launches
 * the camera app with a target URI, and turns the outcome into one-shot events. The host must call
 * `chooseFromCamera` first. It must then forward the permission callback to
 * `handleOnRequestPermissionResult` and the activity result to `handleOnActivityResult`. The
 * target file is kept both in `uriCameraFile` and, by name, in preferences, so the result can
 * still be resolved when the in-memory URI is gone. `handleImageFromLocal` feeds an image picked
 * elsewhere into the same success and cancel events.
 */
package com.talmetec.driver.viewModels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.util.SimplePreferences
import com.talmetec.driver.util.SingleLiveEvent
import com.talmetec.driver.util.ktext.createUri

import java.lang.ref.WeakReference

import javax.inject.Inject

class PhotoPickerViewModel : ViewModel() {

    val imageCapturedSuccessEvent = SingleLiveEvent<Uri>()
    private val permissionDeniedEvent = SingleLiveEvent<Void>()
    private val imageCaptureCanceledEvent = SingleLiveEvent<Void>()
    /**
     * Held weakly so this view model, which can outlive the activity, does not keep a destroyed
     * activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var uriCameraFile: Uri? = null
    @Inject
    internal lateinit var preferences: SimplePreferences
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    fun chooseFromCamera(activity: Activity) {
        activityRef = WeakReference(activity)

        if (!hasCameraPermission(activity)) {
            askCameraPermission(activity)
        } else {
            showCamera(activity)
        }
    }

    fun handleOnRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // If the activity has been collected, the permission result is dropped and no event fires.
        val activity = if (activityRef != null) activityRef!!.get() else null
        if (activity != null) {
            if (REQUEST_PERMISSION_CODE == requestCode) {
                // Only the first result is read because only CAMERA is requested. An empty array,
                // as after an interrupted request, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCamera(activity)
                } else {
                    permissionDeniedEvent.call()
                }
            }
        }
    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result of the photo request is reported as canceled; other requests are not
        // this view model's.
        if (requestCode == TAKE_PHOTO_REQUEST && Activity.RESULT_OK != resultCode) {
            imageCaptureCanceledEvent.call()
            return
        }
        if (requestCode == TAKE_PHOTO_REQUEST) {
            handleCameraResponse()
        }
    }

    private fun showCamera(activity: Activity) {

        // The millisecond timestamp keeps file names distinct between captures.
        val cameraFileName = "JPEG_" + System.currentTimeMillis() + ".jpg"

        uriCameraFile = createUri(cameraFileName)

        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uriCameraFile)
        intentCamera.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Lets the camera app access the target URI.
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The name is saved before launching so `handleCameraResponse` can rebuild the URI if
        // `uriCameraFile` is null when the result comes back.
        preferences.lastUsedImageUriLocation = cameraFileName
        activity.startActivityForResult(intentCamera, TAKE_PHOTO_REQUEST)
    }

    private fun hasCameraPermission(activity: Activity): Boolean {
        // Below API 23 permissions are granted at install, so the check passes without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun askCameraPermission(activity: Activity) {
        // This guard only matters in theory, since `hasCameraPermission` is already true below API
        // 23 and this method is not reached there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_PERMISSION_CODE
            )
        }
    }

    /**
     * Prefers the in-memory URI and falls back to the stored file name. Both are cleared before
     * emitting, so a later result cannot pick up this file again. If neither source gives a URI,
     * the capture is reported as canceled.
     */
    private fun handleCameraResponse() {
        var imageUri = uriCameraFile
        if (imageUri == null) {
            val lastCreatedImage = preferences.lastUsedImageUriLocation
            if (lastCreatedImage != null) {
                imageUri = createUri(lastCreatedImage)
            }
        }

        preferences.lastUsedImageUriLocation = null
        uriCameraFile = null

        if (imageUri != null) imageCapturedSuccessEvent.postValue(imageUri)
        else imageCaptureCanceledEvent.call()
    }

    fun handleImageFromLocal(imageUri: Uri?) {
        if (imageUri != null) {
            imageCapturedSuccessEvent.postValue(imageUri)
        } else {
            imageCaptureCanceledEvent.call()
        }
    }

    companion object {
        /**
         * These request codes match the results in the two handler methods to this view model's
         * requests.
         */
        private const val TAKE_PHOTO_REQUEST = 1101
        private const val REQUEST_PERMISSION_CODE = 1003
    }
}
