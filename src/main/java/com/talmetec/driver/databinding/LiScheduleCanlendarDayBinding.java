/*
 * Holds typed references for li_schedule_canlendar_day: day and week-day texts, a background view
 * and a dot view. Unlike an inflate that creates a separate root, this one inflates straight into
 * the given parent and binds that parent. The binding's root is therefore the caller's container.
 * bind checks the four children in order and throws a NullPointerException naming the first one
 * not found.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

import java.util.Objects;

public final class LiScheduleCanlendarDayBinding implements ViewBinding {
    /**
     * A plain View, because the root is whatever container was passed in and bind does no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CHOTextView tvDay;

    @NonNull
    public final CHOTextView tvWeekDay;

    @NonNull
    public final View viewBgDay;

    @NonNull
    public final View viewDot;

    private LiScheduleCanlendarDayBinding(@NonNull View rootView, @NonNull CHOTextView tvDay,
            @NonNull CHOTextView tvWeekDay, @NonNull View viewBgDay, @NonNull View viewDot) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvWeekDay = tvWeekDay;
        this.viewBgDay = viewBgDay;
        this.viewDot = viewDot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiScheduleCanlendarDayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with message "parent" if it is null, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's content to the parent.
        inflater.inflate(R.layout.li_schedule_canlendar_day, parent);
        // Binds the parent, so getRoot returns the caller's container rather than a new view.
        return bind(parent);
    }

    @NonNull
    public static LiScheduleCanlendarDayBinding bind(@NonNull View rootView) {
        int id;
        // The current id is kept in a variable so a break can report which lookup failed.
        missingId: {
            id = R.id.tv_day;
            CHOTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_week_day;
            CHOTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            id = R.id.view_bg_day;
            View viewBgDay = ViewBindings.findChildViewById(rootView, id);
            if (viewBgDay == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            // Reached only when all four children were found.
            return new LiScheduleCanlendarDayBinding(rootView, tvDay, tvWeekDay, viewBgDay,
                    viewDot);
        }
        // Resolves the id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
