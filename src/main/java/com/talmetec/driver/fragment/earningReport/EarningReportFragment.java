/*
 * Shows a driver's earnings as a paged list of daily reports under a header holding a start and
 * end date range, with both view models scoped to this fragment and an activity-scoped view model
 * passing the chosen daily report to a detail dialog. The list reloads from the refresh button,
 * after a valid date pick, after a successful payout, and from a one-shot 60-second timer on the
 * fragment's handler. The timer is armed only while started and not hidden, and is rearmed when
 * the report view model emits its scheduled-refresh event. The payout buttons either open the
 * payment settings URL in a Custom Tab or confirm and start a payout, then show a result dialog.
 */
package com.talmetec.driver.fragment.earningReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talmetec.driver.BR;
import com.talmetec.driver.R;
import com.talmetec.driver.activity.HomeViewModel;
import com.talmetec.driver.adapter.OnItemClickListener;
import com.talmetec.driver.api.response.PaymentSettingsResponse;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.fragment.TransferPayoutResultFragment;
import com.talmetec.driver.fragment.base.BaseFragment;
import com.talmetec.driver.fragment.dailyEarningReport.DailyEarningReportDialogFragment;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel;
import com.talmetec.driver.viewModels.EarningReportViewModel;
import com.talmetec.driver.viewModels.EarningReportViewModelFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EarningReportFragment extends BaseFragment implements EarningReportHeaderViewModel.OnClickDateSelectListener {
    /**
     * Delay of 60 000 ms before an automatic refresh. The timer fires once, so another refresh
     * needs onStart or the view model's scheduled-refresh event to arm it again.
     */
    private static final long DATA_REFRESH_TIME = TimeUnit.SECONDS.toMillis(60);

    @Inject
    AlertService alertService;
    @Inject
    UserRepository userRepository;
    @Inject
    AnalyticsManager analyticsManager;

    private HomeViewModel homeViewModel;
    private EarningReportHeaderViewModel headerViewModel;
    private EarningReportViewModel earningReportViewModel;
    private EarningReportAdapter earningReportAdapter;

    /**
     * Holds only the pending refresh callback, so stopRefreshTimer can clear everything on it
     * without touching other work.
     */
    private final Handler handler = new Handler();

    @BindView(R.id.rv_earning_report)
    RecyclerView rvEarningReport;

    @BindView(R.id.tv_last_updated)
    TextView tvLastUpdated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the alert, repository and analytics fields before any click handler can use them.
        TalmetecApplication.getInstance().getAppComponent().inject(this);

        // Activity scope lets other fragments of the same activity see the daily report selected
        // here.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        headerViewModel = new ViewModelProvider(this).get(EarningReportHeaderViewModel.class);
        // The factory receives the same header instance that the layout binds, so the report model
        // and the date pickers work on one date range.
        earningReportViewModel = new ViewModelProvider(this, new EarningReportViewModelFactory(headerViewModel)).get(EarningReportViewModel.class);

        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_earning_report, container, false);
        dataBinding.setVariable(BR.obj, earningReportViewModel);
        dataBinding.setVariable(BR.headerViewModel, headerViewModel);
        dataBinding.setVariable(BR.onClickDateSelectListener, this);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        dataBinding.setLifecycleOwner(this);

        View view = dataBinding.getRoot();
        // Binding must come before initWidget, which reads rvEarningReport.
        ButterKnife.bind(this, view);
        initWidget();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers tied to the view lifecycle are removed when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        earningReportViewModel.getShowTotalHoursInfoEvent().observe(getViewLifecycleOwner(), ignore -> showTotalHoursInfoPopup());
        earningReportViewModel.lastUpdatedString().observe(getViewLifecycleOwner(), dateString -> tvLastUpdated.setText(dateString));
        // A hidden tab ignores the rearm event, so it makes no background requests until onStart
        // arms the timer again.
        earningReportViewModel.scheduledRefreshTimer().observe(getViewLifecycleOwner(), ignore -> {
            if (!isHidden()) {
                scheduleRefreshTimer();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer only runs between onStart and onStop, and not while the tab is hidden.
        if (!isHidden()) {
            scheduleRefreshTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefreshTimer();
    }

    private void initWidget() {
        // A tap on a row opens that day's detail dialog through the single-argument overload.
        OnItemClickListener<DailyReport> listener = new OnItemClickListener<DailyReport>() {
            @Override
            public void onItemClicked(DailyReport data) {
                showDailyEarningReportPage(data);
            }

            @Override
            public void onItemClicked(int position, DailyReport data) {

            }
        };
        earningReportAdapter = new EarningReportAdapter(listener);
        // A failed page load can be rerun from the adapter's retry row.
        earningReportAdapter.setRetryCallBack(() -> {
            earningReportViewModel.retry();
            return null;
        });
        rvEarningReport.setAdapter(earningReportAdapter);

        earningReportViewModel.getItems().observe(getViewLifecycleOwner(), reports -> earningReportAdapter.submitList(reports));
        earningReportViewModel.getNetworkState().observe(getViewLifecycleOwner(), networkState -> earningReportAdapter.setNetworkState(networkState));
    }

    @OnClick(R.id.iv_refresh)
    public void onClickRefresh() {
        analyticsManager.buttonPress("earning report refresh", null);
        refreshAllData();
    }

    @Override
    public void onClickDate(boolean isStartDate) {
        showDatePickerDialog(isStartDate);
    }

    /**
     * The timer calls this too, so it must tolerate fields not yet set. It also returns early
     * while the adapter is loading, so requests don't overlap. An early return starts nothing new,
     * and the timer is not rearmed from here.
     */
    public void refreshAllData() {
        if (earningReportViewModel == null || earningReportAdapter == null) {
            return;
        }
        if (earningReportAdapter.isLoading()) {
            return;
        }
        // Balance and last payout are checked in addition to the list reload, so both parts of the
        // screen stay in step.
        earningReportViewModel.checkAvailableBalanceAndLastPayout();
        earningReportViewModel.refresh();
    }

    /**
     * The start picker opens on the current start date, with a fixed earliest day and the end date
     * as the latest. The end picker opens on the end date and cannot go before the start date. A
     * missing date defaults to today.
     */
    private void showDatePickerDialog(boolean isStart) {
        if (getActivity() == null) {
            return;
        }

        int mYear, mMonth, mDay;
        Calendar calendar = Calendar.getInstance();
        final Calendar minCalendar = Calendar.getInstance();
        Date startDate = headerViewModel.getStartDate().getValue();
        Date endDate = headerViewModel.getEndDate().getValue();
        if (startDate == null) {
            startDate = new Date();
        }
        if (isStart) {
            calendar.setTime(startDate);
            // The fixed earliest day applies only to the start picker; Calendar months are
            // zero-based.
            minCalendar.set(2017, 9, 1);
        } else {
            if (endDate == null) {
                endDate = new Date();
            }
            calendar.setTime(endDate);
            minCalendar.setTime(startDate);
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            // The calendar keeps the current time of day; only year, month and day are replaced.
            cal.set(year, month, dayOfMonth);

            // Both dates are read first, and the changed one is replaced locally. postValue
            // applies later, so getValue here would still return the old date.
            Date newStartDate = headerViewModel.getStartDate().getValue();
            Date newEndDate = headerViewModel.getEndDate().getValue();

            if (isStart) {
                headerViewModel.getStartDate().postValue(cal.getTime());
                newStartDate = cal.getTime();
            } else {
                headerViewModel.getEndDate().postValue(cal.getTime());
                newEndDate = cal.getTime();
            }
            String errorMessage = headerViewModel.checkDateSelection(newStartDate, newEndDate);
            // An empty message means the pair is valid. On error the new date stays posted; only
            // the refresh is skipped.
            if (errorMessage.isEmpty()) {
                // The 50 ms delay lets the posted date values land on the main thread before
                // refresh reads them.
                new Handler().postDelayed(() -> earningReportViewModel.refresh(), 50);
            } else {
                showErrorNotificationBar(errorMessage);
            }
        }, mYear, mMonth, mDay);

        // Every picker gets a minimum; for the end picker it is the start date, or today when no
        // start date is set.
        datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        // endDate is defaulted to today only in the end-picker branch. A start picker with no end
        // date set therefore has no maximum.
        if (isStart && endDate != null) {
            // start date can't be later than the end date
            datePickerDialog.getDatePicker().setMaxDate(endDate.getTime());
        }
        datePickerDialog.show();
    }

    /**
     * The URL later opened by launchWebUrl comes from the settings stored here.
     */
    public void updatePaymentSettingsUrl(PaymentSettingsResponse response) {
        earningReportViewModel.updatePaymentSettings(response);
    }

    @OnClick(R.id.btn_payment_setting)
    public void onClickPaymentSetting() {
        // null means the payout setting is not known yet, and the tap is ignored. true opens the
        // payment settings page. false asks for confirmation and then starts a payout.
        Boolean isSetPayoutMethod = earningReportViewModel.isSetupPaymentMethod();
        if (isSetPayoutMethod == null) {
            return;
        }
        if (isSetPayoutMethod) {
            launchWebUrl(earningReportViewModel.getPaymentSettingUrl());
            analyticsManager.buttonPress("payout method", null);
        } else {
            if (getActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.txt_description_payout_fee)
                    .setPositiveButton(R.string.txt_confirm, (dialog, which) -> {
                        // A loading alert covers the request and is dismissed on both success and
                        // failure before the result dialog appears.
                        alertService.showLoadingAlert(getActivity());
                        userRepository.initiatePayout().then(aVoid -> {
                            alertService.dismissAlerts();
                            showRequestPayoutResultPage(true, null);
                            // Moving the end date to now makes the refreshed range include the new
                            // payout. The 50 ms delay lets that posted date apply first.
                            headerViewModel.getEndDate().postValue(new Date());
                            new Handler().postDelayed(() -> {
                                earningReportViewModel.checkAvailableBalanceAndLastPayout();
                                earningReportViewModel.refresh();
                            }, 50);
                            analyticsManager.buttonPress("initiate payout", null);
                            return null;
                        }).fail((ThrowableCallback<VolleyError, Object>) error -> {
                            alertService.dismissAlerts();
                            String errMsg = APIErrorUtils.getMessageForVolleyError(error);
                            showRequestPayoutResultPage(false, errMsg);
                            return null;
                        });
                    })
                    .setNegativeButton(R.string.txt_cancel, (dialog, id) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private void showRequestPayoutResultPage(boolean isSuccess, String failureMessage) {
        TransferPayoutResultFragment fragment = TransferPayoutResultFragment.newInstance(isSuccess, failureMessage);
        // If the fragment is detached when the response arrives, no result dialog is shown.
        if (getActivity() != null) {
            fragment.show(getActivity().getSupportFragmentManager(), "Payout Initiated Result");
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_edit_payment_methods)
    public void onClickEditPaymentMethods() {
        if (earningReportViewModel == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        launchWebUrl(earningReportViewModel.getPaymentSettingUrl());
        analyticsManager.buttonPress("edit payment methods", null);
    }

    /**
     * Does nothing when detached or when the URL is null or empty. Otherwise it opens a Custom Tab
     * whose toolbar uses the primary colour of the activity's theme.
     */
    private void launchWebUrl(String url) {
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getActivity().getTheme()));
        builder.build().launchUrl(getActivity(), Uri.parse(url));
    }

    private void showTotalHoursInfoPopup() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.txt_total_engaged_hours_tip)
                .setPositiveButton(R.string.txt_ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clearing first keeps at most one refresh pending. For example, onStart followed by a rearm
     * event still gives a single refresh 60 s after the last call.
     */
    public void scheduleRefreshTimer() {
        stopRefreshTimer();

        handler.postDelayed(this::refreshAllData, DATA_REFRESH_TIME);
    }

    public void stopRefreshTimer() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void showDailyEarningReportPage(DailyReport data) {
        // Set before the dialog is shown, so the shared view model already holds the chosen
        // report.
        homeViewModel.setSelectedDailyReport(data);

        DailyEarningReportDialogFragment fragment = new DailyEarningReportDialogFragment();
        fragment.show(requireActivity().getSupportFragmentManager(), "Daily Report");
    }
}
