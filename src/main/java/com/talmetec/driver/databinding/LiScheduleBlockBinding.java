/*
 * Holds typed references for li_schedule_block, a LinearLayout root with one text view. inflate
 * builds the layout without attaching, adds it to the parent only on request, then calls bind.
 * bind finds tv_block_time or throws a NullPointerException naming the missing id. A root that is
 * not a LinearLayout fails the cast with ClassCastException.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiScheduleBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CHOTextView tvBlockTime;

    private LiScheduleBlockBinding(@NonNull LinearLayout rootView,
            @NonNull CHOTextView tvBlockTime) {
        this.rootView = rootView;
        this.tvBlockTime = tvBlockTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiScheduleBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no LayoutParams come from the root's XML attributes, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiScheduleBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams here. Attaching is done separately below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.li_schedule_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiScheduleBlockBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before the lookup, so the exception code after the block can name the view
        // that was missing.
        missingId: {
            id = R.id.tv_block_time;
            CHOTextView tvBlockTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockTime == null) {
                break missingId;
            }

            return new LiScheduleBlockBinding((LinearLayout) rootView, tvBlockTime);
        }
        // Converts the id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
