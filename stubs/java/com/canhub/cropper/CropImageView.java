// Stand-in for the image cropper library's CropImageView (com.canhub.cropper): only its guideline modes, which
// CropImage's builder takes; the stand-in has no crop view.
package com.canhub.cropper;

public final class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private CropImageView() {
    }
}
