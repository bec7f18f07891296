/*
 * A result dialog for a payout transfer. newInstance stores the outcome and an optional failure
 * text in the fragment arguments, which Android keeps when the fragment is recreated. onCreateView
 * reads them back after ButterKnife has bound the title and message views, and the OK button
 * dismisses the dialog.
 */
package com.talmetec.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetec.driver.R;
import com.talmetec.driver.fragment.base.BaseDialogFragment;

/**
 * Tells the driver whether the payout transfer started; a failure shows the server's message.
 */
public class TransferPayoutResultFragment extends BaseDialogFragment {
    /**
     * newInstance writes these keys and onCreateView reads them, so both must use the same names.
     */
    private static final String ARG_SUCCESS = "success";
    private static final String ARG_FAILURE_MESSAGE = "failure_message";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    public static TransferPayoutResultFragment newInstance(boolean success, String failureMessage) {
        TransferPayoutResultFragment fragment = new TransferPayoutResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SUCCESS, success);
        // This is stored even on success, where it is ignored. On failure, a null value here
        // reaches setText unchanged.
        args.putString(ARG_FAILURE_MESSAGE, failureMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_transfer_payout_result, container, false);
        // Binding must happen before the branch below, because the branch writes to the bound
        // views.
        ButterKnife.bind(this, v);
        // requireArguments throws if the fragment was created without newInstance and so has no
        // arguments.
        if (requireArguments().getBoolean(ARG_SUCCESS)) {
            tvTitle.setText(R.string.txt_payout_result_success_title);
            tvMessage.setText(R.string.txt_payout_result_success_message);
        } else {
            tvTitle.setText(R.string.txt_payout_result_failure_title);
            tvMessage.setText(requireArguments().getString(ARG_FAILURE_MESSAGE));
        }
        return v;
    }

    @OnClick(R.id.btn_ok)
    public void onClickOk() {
        dismiss();
    }
}
