/*
 * Gives typed access to the fragment_delivery layout, whose root is itself the RecyclerView. As a
 * result, inflate and bind produce a binding whose root and rvDelivery are the same view.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmetec.driver.R;

public final class FragmentDeliveryBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvDelivery;

    private FragmentDeliveryBinding(@NonNull RecyclerView rootView,
                                    @NonNull RecyclerView rvDelivery) {
        this.rootView = rootView;
        this.rvDelivery = rvDelivery;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root is returned. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryBinding bind(@NonNull View rootView) {
        // Rejects a null root up front; the casts below would otherwise pass null into the
        // binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is cast directly; a root of another view type
        // throws ClassCastException.
        RecyclerView rvDelivery = (RecyclerView) rootView;

        return new FragmentDeliveryBinding((RecyclerView) rootView, rvDelivery);
    }
}
