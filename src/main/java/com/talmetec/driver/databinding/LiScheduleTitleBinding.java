/*
 * Holds typed references for li_schedule_title, a LinearLayout root with a day text and a duration
 * text. inflate builds the layout detached, optionally adds it to the parent, then calls bind.
 * bind looks up tv_day first and tv_duration second. The first missing view stops the lookup and
 * throws a NullPointerException with that view's resource name.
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

public final class LiScheduleTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CHOTextView tvDay;

    @NonNull
    public final CHOTextView tvDuration;

    private LiScheduleTitleBinding(@NonNull LinearLayout rootView, @NonNull CHOTextView tvDay,
            @NonNull CHOTextView tvDuration) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes produce no LayoutParams and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, while the explicit addView below does the attaching.
        // attachToParent set to true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.li_schedule_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiScheduleTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves the id of the missing view for the
        // code after the block.
        missingId: {
            id = R.id.tv_day;
            CHOTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            CHOTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Reached only when both views exist. A root that is not a LinearLayout fails the cast
            // with ClassCastException.
            return new LiScheduleTitleBinding((LinearLayout) rootView, tvDay, tvDuration);
        }
        // Converts the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
