/*
 * The fragment gets its repository and analytics from the application component in onCreate and
 * binds its views with ButterKnife in onCreateView. In onViewCreated it observes the repository's
 * need-to-load flag for the view's lifetime. refreshAllData fetches the grouped blocks; on success
 * it fills the adapter, the week view, the empty label and the last-refreshed time, clears the
 * flag and re-arms the timer, and on failure it shows the error and re-arms the timer. The timer
 * is a one-minute Handler post, started in onStart and removed in onStop, and isLoading keeps two
 * loads from overlapping.
 */
package com.talmetec.driver.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetec.driver.R;
import com.talmetec.driver.adapter.ScheduleAdapter;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.ScheduleRepository;
import com.talmetec.driver.fragment.base.BaseFragment;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.views.ScheduleCalendarWeekView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Schedule tab: the driver's joined blocks by day and the week strip, reloaded every minute while
 * the tab shows and whenever the repository marks the blocks stale.
 */
public class ScheduleFragment extends BaseFragment {
    /**
     * 60,000 ms between reloads.
     */
    private static final long REFRESH_TIME = TimeUnit.MINUTES.toMillis(1);

    @Inject
    ScheduleRepository scheduleRepository;
    @Inject
    AnalyticsManager analyticsManager;

    @BindView(R.id.view_calendar_week)
    ScheduleCalendarWeekView viewCalendarWeek;
    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_last_updated)
    TextView tvLastUpdated;

    /**
     * Built with no Looper, so it posts to the thread that creates the fragment. It carries only
     * the refresh timer, which is why clearing everything queued on it is enough to stop it.
     */
    private final Handler handler = new Handler();
    private final ScheduleAdapter adapter = new ScheduleAdapter();
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the repository is set before onViewCreated observes it.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, v);
        rvSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSchedule.setAdapter(adapter);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // True at first and after each join or leave, so the blocks load then.
        scheduleRepository.getIsNeedToLoadScheduleBlocks().observe(getViewLifecycleOwner(), isNeedToLoad -> {
            // A null value counts as no need to load.
            if (isNeedToLoad != null && isNeedToLoad) {
                refreshAllData();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
            scheduleRefreshTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefreshTimer();
    }

    /**
     * Skipped while a load is still running.
     */
    public void refreshAllData() {
        if (isLoading) return;

        isLoading = true;
        scheduleRepository.getGroupedScheduleBlocks(false)
                .then(scheduleBlocks -> {
                    isLoading = false;
                    // postValue delivers false later on the main thread, so the observer sees no
                    // reload request until true is set or posted again.
                    scheduleRepository.getIsNeedToLoadScheduleBlocks().postValue(false);
                    adapter.setScheduleBlocks(scheduleBlocks);
                    viewCalendarWeek.setCalendarValues(scheduleBlocks);
                    // An empty list shows the empty label and a non-empty one hides it.
                    tvEmpty.setVisibility(scheduleBlocks.isEmpty() ? View.VISIBLE : View.GONE);
                    tvLastUpdated.setText(getString(R.string.txt_last_refreshed, DateUtil.formattedTimestampString(new Date())));
                    // A hidden tab keeps no timer running.
                    if (!isHidden()) {
                        scheduleRefreshTimer();
                    }
                    return null;
                })
                .fail(e -> {
                    // The need-to-load flag is left as it was; the next try comes from the timer a
                    // minute later if the tab is visible.
                    isLoading = false;
                    showErrorNotificationBar(APIErrorUtils.getMessageForVolleyError(e));
                    if (!isHidden()) {
                        scheduleRefreshTimer();
                    }
                    return null;
                });
    }

    @OnClick(R.id.btn_edit_schedule)
    public void onClickEditSchedule() {
        analyticsManager.buttonPress("edit schedule", null);
        // A new edit dialog opens on each click, shown through the parent fragment manager.
        new EditScheduleBlockFragment().show(getParentFragmentManager(), "Edit Schedule");
    }

    /**
     * At most one reload is pending: any earlier one is removed first.
     */
    public void scheduleRefreshTimer() {
        stopRefreshTimer();
        // Calling this twice within a minute leaves one reload, sixty seconds after the second
        // call.
        handler.postDelayed(this::refreshAllData, REFRESH_TIME);
    }

    public void stopRefreshTimer() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
