/*
 * Shows one delivery assignment as a vertical list by handing the assignment and an item listener
 * to a DeliveryAdapter inside a RecyclerView. The assignment and listener may be set before or
 * after the view exists: they are kept in fields that initWidget reads when the view is created,
 * and the setters also push new values into the adapter once it exists.
 */
package com.talmetec.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmetec.driver.R;
import com.talmetec.driver.adapter.DeliveryAdapter;
import com.talmetec.driver.fragment.base.BaseFragment;
import com.talmetec.driver.model.DeliveryAssignment;

public class DeliveryFragment extends BaseFragment {

    @BindView(R.id.rv_delivery)
    RecyclerView rvDelivery;

    private DeliveryAdapter deliveryAdapter;
    private DeliveryAssignment deliveryAssignment;
    private DeliveryAdapter.OnDeliveryAdapterListener listener;

    /**
     * Values are stored in fields rather than in the arguments Bundle, so they are present only on
     * an instance built through this method.
     */
    public static DeliveryFragment newInstance(DeliveryAssignment deliveryAssignment, DeliveryAdapter.OnDeliveryAdapterListener listener) {
        DeliveryFragment fragment = new DeliveryFragment();
        fragment.deliveryAssignment = deliveryAssignment;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);
        // Binding must run before initWidget, which reads rvDelivery.
        ButterKnife.bind(this, rootView);
        initWidget();
        return rootView;
    }

    private void initWidget() {
        rvDelivery.setLayoutManager(new LinearLayoutManager(getActivity()));
        deliveryAdapter = new DeliveryAdapter(deliveryAssignment, listener);
        rvDelivery.setAdapter(deliveryAdapter);
    }

    public DeliveryAssignment getDeliveryAssignment() {
        return deliveryAssignment;
    }

    public void setDeliveryAssignment(DeliveryAssignment deliveryAssignment) {
        this.deliveryAssignment = deliveryAssignment;
        // The adapter exists only after onCreateView; before that the field alone is updated and
        // initWidget passes it on later.
        if(deliveryAdapter != null) {
            deliveryAdapter.setAssignment(deliveryAssignment);
            // Refreshes every row, since the whole assignment may have changed.
            deliveryAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(DeliveryAdapter.OnDeliveryAdapterListener listener) {
        this.listener = listener;
        if(deliveryAdapter != null) {
            deliveryAdapter.setListener(listener);
        }
    }
}
