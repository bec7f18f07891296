/*
 * Holds typed references to the views of li_edit_schedule_block. inflate builds the layout without
 * attaching it, adds it to the parent only when asked, and hands it to bind. bind looks up each
 * required child by id in a fixed order. The first one not found stops the lookup and throws a
 * NullPointerException naming that resource. The root is cast to ConstraintLayout and serves as
 * both rootView and clMainEditBlock.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiEditScheduleBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMainEditBlock;

    @NonNull
    public final ImageView ivAddRemoveBlock;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final ProgressBar pbUpdateBlock;

    @NonNull
    public final CHOTextView tvBlockTime;

    @NonNull
    public final CHOTextView tvCurrentStatus;

    private LiEditScheduleBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMainEditBlock, @NonNull ImageView ivAddRemoveBlock,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llError,
            @NonNull ProgressBar pbUpdateBlock, @NonNull CHOTextView tvBlockTime,
            @NonNull CHOTextView tvCurrentStatus) {
        this.rootView = rootView;
        this.clMainEditBlock = clMainEditBlock;
        this.ivAddRemoveBlock = ivAddRemoveBlock;
        this.linearLayout = linearLayout;
        this.llError = llError;
        this.pbUpdateBlock = pbUpdateBlock;
        this.tvBlockTime = tvBlockTime;
        this.tvCurrentStatus = tvCurrentStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiEditScheduleBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiEditScheduleBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets it supply LayoutParams, while the
        // actual attaching is left to the addView below.
        View root = inflater.inflate(R.layout.li_edit_schedule_block, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiEditScheduleBlockBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break then carries the id of the view that
        // was missing to the exception code after the block.
        missingId: {
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout clMainEditBlock = (ConstraintLayout) rootView;

            id = R.id.iv_add_remove_block;
            ImageView ivAddRemoveBlock = ViewBindings.findChildViewById(rootView, id);
            if (ivAddRemoveBlock == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.pb_update_block;
            ProgressBar pbUpdateBlock = ViewBindings.findChildViewById(rootView, id);
            if (pbUpdateBlock == null) {
                break missingId;
            }

            id = R.id.tv_block_time;
            CHOTextView tvBlockTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockTime == null) {
                break missingId;
            }

            id = R.id.tv_current_status;
            CHOTextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStatus == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new LiEditScheduleBlockBinding((ConstraintLayout) rootView, clMainEditBlock,
                    ivAddRemoveBlock, linearLayout, llError, pbUpdateBlock, tvBlockTime,
                    tvCurrentStatus);
        }
        // Turns the numeric id into the package:type/entry name, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
