/*
 * Holds typed references for li_schedule_distribute_zone, a LinearLayout root containing one text
 * view, tv_distribute_zone. inflate builds the layout detached, adds it to the parent only when
 * asked, and passes it to bind. bind looks up the text view and either returns a binding or throws
 * a NullPointerException naming the missing id.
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

public final class LiScheduleDistributeZoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CHOTextView tvDistributeZone;

    private LiScheduleDistributeZoneBinding(@NonNull LinearLayout rootView,
            @NonNull CHOTextView tvDistributeZone) {
        this.rootView = rootView;
        this.tvDistributeZone = tvDistributeZone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiScheduleDistributeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its XML and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiScheduleDistributeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. Attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.li_schedule_distribute_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiScheduleDistributeZoneBinding bind(@NonNull View rootView) {
        int id;
        // The id is stored before the lookup so the code after the block can name a missing view.
        missingId: {
            id = R.id.tv_distribute_zone;
            CHOTextView tvDistributeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributeZone == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LiScheduleDistributeZoneBinding((LinearLayout) rootView, tvDistributeZone);
        }
        // Resolves the id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
