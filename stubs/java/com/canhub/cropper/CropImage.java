// Stand-in for the image cropper library's CropImage (com.canhub.cropper); the served versions lack this API.
// activity(uri)...start(activity) starts CropImageActivity for CROP_IMAGE_ACTIVITY_REQUEST_CODE, which crops the
// centre of the image and returns the cropped file's Uri; getActivityResult reads that result.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /**
     * In this stub it is 2001. The library's own constant is 203.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2001;

    static final String EXTRA_SOURCE = "com.canhub.cropper.SOURCE";
    static final String EXTRA_RESULT = "com.canhub.cropper.RESULT";
    static final String EXTRA_ASPECT_X = "com.canhub.cropper.ASPECT_X";
    static final String EXTRA_ASPECT_Y = "com.canhub.cropper.ASPECT_Y";
    static final String EXTRA_MIN_WIDTH = "com.canhub.cropper.MIN_WIDTH";
    static final String EXTRA_MIN_HEIGHT = "com.canhub.cropper.MIN_HEIGHT";
    static final String EXTRA_TITLE = "com.canhub.cropper.TITLE";

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getParcelableExtra(EXTRA_SOURCE), data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {

        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            intent.putExtra(EXTRA_ASPECT_X, aspectRatioX).putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            return this;
        }

        /** Accepted: there is no crop window to draw guidelines on. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        /** Accepted: the aspect ratio is always kept, as there is no crop window to change it in. */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int minWidth, int minHeight) {
            intent.putExtra(EXTRA_MIN_WIDTH, minWidth).putExtra(EXTRA_MIN_HEIGHT, minHeight);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri originalUri;
        private final Uri uriContent;

        ActivityResult(Uri originalUri, Uri uriContent) {
            this.originalUri = originalUri;
            this.uriContent = uriContent;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        /** The cropped image, or null when cropping failed. */
        public Uri getUriContent() {
            return uriContent;
        }
    }
}
