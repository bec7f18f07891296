/*
 * Footer row showing the load state of a paged list: a spinner while loading, a retry button after
 * a failure, and the state's message when it has one. The constructor binds the views against the
 * data binding's root and then wires the retry button to the callback. The state arrives through
 * bindTo, since bind(Object) does nothing.
 */
package com.talmetec.driver.adapter;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmetec.driver.R;
import com.talmetec.driver.util.AppUtil;
import com.talmetec.driver.util.NetworkState;

import kotlin.jvm.functions.Function0;

public class NetworkStateItemViewHolder extends BaseBindViewHolder {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMessage;

    private final Function0 retryCallback;

    public NetworkStateItemViewHolder(ViewDataBinding binding, @NonNull Function0 retryCallback) {
        super(binding);
        this.retryCallback = retryCallback;
        ButterKnife.bind(this, binding.getRoot());
        this.btnRetry.setOnClickListener(v -> {
            if (this.retryCallback != null) {
                this.retryCallback.invoke();
            }
        });
    }

    @Override
    public void bind(Object item) {
        // no-op
    }

    public void bindTo(NetworkState networkState) {
        // A null state hides all three views and empties the message. A FAILED state with the
        // message "Timeout" shows both the retry button and that text.
        this.progressBar.setVisibility(AppUtil.toVisibility(networkState != null && networkState.isLoading()));
        this.btnRetry.setVisibility(AppUtil.toVisibility(networkState != null && networkState.getStatus() == NetworkState.Status.FAILED));
        this.tvErrorMessage.setVisibility(AppUtil.toVisibility(networkState != null && !TextUtils.isEmpty(networkState.getMessage())));
        if (networkState != null) {
            this.tvErrorMessage.setText(networkState.getMessage());
        } else {
            this.tvErrorMessage.setText("");
        }
    }

}
