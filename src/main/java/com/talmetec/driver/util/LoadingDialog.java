/*
 * Shows a bare progress spinner in a dialog that cannot be cancelled. show is the only way to
 * create one, and it returns the dialog so the caller can dismiss it when the request ends.
 */
package com.talmetec.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the screen that the user cannot dismiss while a request runs.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Activity activity) {
        super(activity);
    }

    public static LoadingDialog show(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        // A transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
