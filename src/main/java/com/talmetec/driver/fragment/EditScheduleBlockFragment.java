/*
 * Bottom-sheet dialog that lists the driver's grouped schedule blocks and reloads them every
 * minute while the sheet is started. A load begins when the view is created; each finished load,
 * success or failure, posts the next one on a Handler, and onStart and onStop post or clear that
 * pending reload. The isLoading flag keeps a timer-fired load from overlapping one still running,
 * and both result paths check isAdded before touching views. Status messages from the adapter and
 * load errors are shown as snackbars on the main layout.
 */
package com.talmetec.driver.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetec.driver.R;
import com.talmetec.driver.adapter.EditScheduleAdapter;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.ScheduleRepository;
import com.talmetec.driver.fragment.base.BaseDialogFragment;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.util.SnackBarInterface;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EditScheduleBlockFragment extends BaseDialogFragment implements EditScheduleAdapter.ScheduleBlockStatusChangedListener {
    @Inject ScheduleRepository scheduleRepository;
    @Inject AnalyticsManager analyticsManager;

    @BindView(R.id.rv_schedule) RecyclerView rvSchedule;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.cl_main) ConstraintLayout clMain;
    @BindView(R.id.tv_last_updated_filled) TextView tvLastUpdatedFilled;
    @BindView(R.id.tv_last_updated_empty) TextView tvLastUpdatedEmpty;

    /**
     * Tied to the looper of the thread that creates the fragment, so posted reloads run on that
     * thread and can touch views.
     */
    private final Handler handler = new Handler();
    private static final long REFRESH_TIME = TimeUnit.MINUTES.toMillis(1);

    private final EditScheduleAdapter adapter = new EditScheduleAdapter(this);
    /**
     * Set while a repository request is outstanding; both result paths reset it before any other
     * check.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, before onCreateView runs the first load that needs
        // scheduleRepository.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_edit_schedule_block, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view's first load has already started, so this only posts the next reload one minute
        // out.
        scheduleRefreshTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the pending reload so a stopped sheet makes no requests from the timer.
        stopRefreshTimer();
    }

    private void initView() {
        rvSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSchedule.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvSchedule.setAdapter(adapter);

        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off so rows updated by a reload are not cross-faded.
        itemAnimator.setSupportsChangeAnimations(false);
        rvSchedule.setItemAnimator(itemAnimator);
        loadScheduleBlocks();
    }

    private void loadScheduleBlocks() {
        // A reload that fires while a load is running is dropped; the running load posts the next
        // one when it finishes.
        if (isLoading) return;

        isLoading = true;
        scheduleRepository.getGroupedScheduleBlocks(true)
                .then(scheduleBlocks -> {
                    isLoading = false;
                    // A sheet dismissed while this load ran has no context or views to update.
                    if (!isAdded()) return null;

                    adapter.setEditScheduleBlocks(scheduleBlocks);

                    // The empty view is toggled over the list, which stays in place, so both
                    // states share one layout.
                    if (scheduleBlocks.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }

                    // The timer restarts only after a load finishes, so the one-minute gap counts
                    // from the end of the last load; a sheet stopped meanwhile restarts it in
                    // onStart.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) scheduleRefreshTimer();
                    updateLastUpdatedText();
                    return null;
                })
                .fail(e -> {
                   isLoading = false;
                   if (!isAdded()) return null;
                   llEmpty.setVisibility(View.VISIBLE);
                   // A failed load shows the empty view and still posts a retry one minute later.
                   if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) scheduleRefreshTimer();
                   SnackBarInterface.showNotificationBar(false, clMain, APIErrorUtils.getMessageForVolleyError(e));
                   return null;
                });
    }

    @OnClick(R.id.btn_update_schedule)
    public void onClickUpdateSchedule() {
        // Records the button press, then closes the sheet; nothing else happens on this click.
        analyticsManager.buttonPress("finished updating schedule", null);
        dismiss();
    }

    @Override
    public void onChanged(boolean success, String message) {
        // Called by the adapter with a success flag and message, shown in the same snackbar style
        // as load errors.
        SnackBarInterface.showNotificationBar(success, clMain, message);
    }

    public void scheduleRefreshTimer() {
        // Clearing first keeps at most one reload pending at a time.
        stopRefreshTimer();
        handler.postDelayed(this::loadScheduleBlocks, REFRESH_TIME);
    }

    public void stopRefreshTimer() {
        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void updateLastUpdatedText() {
        final Date refreshDate = new Date();
        final String formattedDate = DateUtil.formattedTimestampString(refreshDate);
        final String lastUpdatedText = getString(R.string.txt_last_refreshed, formattedDate);
        // Both labels get the same text because the empty and filled states each show their own
        // copy.
        tvLastUpdatedEmpty.setText(lastUpdatedText);
        tvLastUpdatedFilled.setText(lastUpdatedText);
    }
}
