/*
 * Binds the door-to-door delivery screen's layout to typed view references. It inflates
 * fragment_door_to_door, or takes an already inflated root, looks up each of twenty child views by
 * id and passes them to a private constructor that stores them in final fields. inflate always
 * goes through bind. bind either returns a binding in which every field is non-null or throws
 * before any binding exists. getRoot returns the ConstraintLayout that the lookups started from.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOSwitch;
import com.talmetec.driver.views.CHOTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentDoorToDoorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CHOButton btnConfirmOrders;

    @NonNull
    public final CHOButton btnStartDelivery;

    @NonNull
    public final ConstraintLayout clConfirmedOrders;

    @NonNull
    public final ConstraintLayout clEmptyView;

    @NonNull
    public final ConstraintLayout clUnconfirmedOrders;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rvConfirmedOrders;

    @NonNull
    public final RecyclerView rvUnconfirmedOrders;

    @NonNull
    public final SwipeRefreshLayout srlRefreshConfirmedOrders;

    @NonNull
    public final SwipeRefreshLayout srlRefreshUnconfirmedOrders;

    @NonNull
    public final CHOSwitch swState;

    @NonNull
    public final CHOTextView tvEmptyDescription;

    @NonNull
    public final CHOTextView tvLastUpdated;

    @NonNull
    public final CHOTextView tvOrderCount;

    @NonNull
    public final Button tvRestaurantMap;

    @NonNull
    public final CHOTextView tvUnconfirmedOrders;

    @NonNull
    public final CHOTextView tvUserName;

    /**
     * Private so that a binding only comes from bind, which has already checked every argument for
     * null.
     */
    private FragmentDoorToDoorBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CHOButton btnConfirmOrders, @NonNull CHOButton btnStartDelivery,
                                      @NonNull ConstraintLayout clConfirmedOrders,
                                      @NonNull ConstraintLayout clEmptyView,
                                      @NonNull ConstraintLayout clUnconfirmedOrders,
                                      @NonNull ConstraintLayout constraintLayout,
                                      @NonNull AppCompatImageView ivEmpty, @NonNull ImageView ivRefresh,
                                      @NonNull LinearProgressIndicator progressBar,
                                      @NonNull RecyclerView rvConfirmedOrders,
                                      @NonNull RecyclerView rvUnconfirmedOrders,
                                      @NonNull SwipeRefreshLayout srlRefreshConfirmedOrders,
                                      @NonNull SwipeRefreshLayout srlRefreshUnconfirmedOrders,
                                      @NonNull CHOSwitch swState,
                                      @NonNull CHOTextView tvEmptyDescription,
                                      @NonNull CHOTextView tvLastUpdated,
                                      @NonNull CHOTextView tvOrderCount, @NonNull Button tvRestaurantMap,
                                      @NonNull CHOTextView tvUnconfirmedOrders,
                                      @NonNull CHOTextView tvUserName) {
        this.rootView = rootView;
        this.btnConfirmOrders = btnConfirmOrders;
        this.btnStartDelivery = btnStartDelivery;
        this.clConfirmedOrders = clConfirmedOrders;
        this.clEmptyView = clEmptyView;
        this.clUnconfirmedOrders = clUnconfirmedOrders;
        this.constraintLayout = constraintLayout;
        this.ivEmpty = ivEmpty;
        this.ivRefresh = ivRefresh;
        this.progressBar = progressBar;
        this.rvConfirmedOrders = rvConfirmedOrders;
        this.rvUnconfirmedOrders = rvUnconfirmedOrders;
        this.srlRefreshConfirmedOrders = srlRefreshConfirmedOrders;
        this.srlRefreshUnconfirmedOrders = srlRefreshUnconfirmedOrders;
        this.swState = swState;
        this.tvEmptyDescription = tvEmptyDescription;
        this.tvLastUpdated = tvLastUpdated;
        this.tvOrderCount = tvOrderCount;
        this.tvRestaurantMap = tvRestaurantMap;
        this.tvUnconfirmedOrders = tvUnconfirmedOrders;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoorToDoorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoorToDoorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
        // parent is still passed so the root gets layout parameters suited to it, and attaching
        // happens separately. A true attachToParent needs a non-null parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_door_to_door, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoorToDoorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this labelled block with break, and the code after it reports
        // the id last stored in id. Example: if R.id.clEmptyView is absent, the first four lookups
        // succeed, id holds R.id.clEmptyView at the break, and the exception names that id. When
        // several views are missing, only the first in this order is reported.
        missingId: {
            id = R.id.btn_confirm_orders;
            // findChildViewById searches rootView's descendants, not rootView itself. Its generic
            // result is cast to the local's type on assignment, so a view with the right id but a
            // different class throws ClassCastException here rather than being skipped.
            CHOButton btnConfirmOrders = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmOrders == null) {
                break missingId;
            }

            // Each lookup stores its id before searching, so id names the right view whenever the
            // break is taken.
            id = R.id.btn_start_delivery;
            CHOButton btnStartDelivery = ViewBindings.findChildViewById(rootView, id);
            if (btnStartDelivery == null) {
                break missingId;
            }

            id = R.id.clConfirmedOrders;
            ConstraintLayout clConfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (clConfirmedOrders == null) {
                break missingId;
            }

            id = R.id.clEmptyView;
            ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyView == null) {
                break missingId;
            }

            id = R.id.clUnconfirmedOrders;
            ConstraintLayout clUnconfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (clUnconfirmedOrders == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_confirmed_orders;
            RecyclerView rvConfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvConfirmedOrders == null) {
                break missingId;
            }

            id = R.id.rv_unconfirmed_orders;
            RecyclerView rvUnconfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvUnconfirmedOrders == null) {
                break missingId;
            }

            id = R.id.srl_refresh_confirmed_orders;
            SwipeRefreshLayout srlRefreshConfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshConfirmedOrders == null) {
                break missingId;
            }

            id = R.id.srl_refresh_unconfirmed_orders;
            SwipeRefreshLayout srlRefreshUnconfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshUnconfirmedOrders == null) {
                break missingId;
            }

            id = R.id.sw_state;
            CHOSwitch swState = ViewBindings.findChildViewById(rootView, id);
            if (swState == null) {
                break missingId;
            }

            id = R.id.tvEmptyDescription;
            CHOTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }

            id = R.id.tv_last_updated;
            CHOTextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdated == null) {
                break missingId;
            }

            id = R.id.tv_order_count;
            CHOTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCount == null) {
                break missingId;
            }

            id = R.id.tv_restaurant_map;
            // Looked up as a Button, so the view with this id must be a Button or a subclass of
            // it.
            Button tvRestaurantMap = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantMap == null) {
                break missingId;
            }

            id = R.id.tv_unconfirmed_orders;
            CHOTextView tvUnconfirmedOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvUnconfirmedOrders == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            CHOTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view. The root cast throws
            // ClassCastException if the given view is not a ConstraintLayout.
            return new FragmentDoorToDoorBinding((ConstraintLayout) rootView, btnConfirmOrders,
                    btnStartDelivery, clConfirmedOrders, clEmptyView, clUnconfirmedOrders,
                    constraintLayout, ivEmpty, ivRefresh, progressBar, rvConfirmedOrders,
                    rvUnconfirmedOrders, srlRefreshConfirmedOrders, srlRefreshUnconfirmedOrders,
                    swState, tvEmptyDescription, tvLastUpdated, tvOrderCount, tvRestaurantMap,
                    tvUnconfirmedOrders, tvUserName);
        }
        // getResourceName returns the full package:type/name form of the id, so the message
        // identifies the missing entry. It throws Resources.NotFoundException if these resources
        // do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
