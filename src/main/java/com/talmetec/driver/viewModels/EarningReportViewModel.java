/*
 * Backs the earning report screen. It pages daily reports through the base class, using a source
 * factory built on the header filter view model. Separately, it fetches the available balance, the
 * last payout and, for non-business users, quarterly hours from the user repository into LiveData
 * fields. A change to any of those three fields restamps a last-refreshed text and signals the
 * refresh timer, and each failed fetch signals the timer too, so a refresh can be rescheduled
 * either way. Payment settings are pushed in from outside and mapped into button titles,
 * visibility flags and the URL to open.
 */
package com.talmetec.driver.viewModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.talmetec.driver.R;
import com.talmetec.driver.api.response.PaymentSettingsResponse;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.fragment.earningReport.DailyReport;
import com.talmetec.driver.model.DriverQuarter;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.model.User;
import com.talmetec.driver.pagelist.BaseDataSourceFactory;
import com.talmetec.driver.pagelist.earningReport.EarningReportDataSourceFactory;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.util.SingleLiveEvent;
import com.talmetec.driver.util.StringUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public final class EarningReportViewModel extends BasePageListViewModel<Integer, DailyReport>{
    /**
     * Set by the app component in the constructor, before any fetch reads it.
     */
    @Inject UserRepository userRepository;

    private final MutableLiveData<BigDecimal> availableBalance = new MutableLiveData<>();
    private final MutableLiveData<PaymentSettingsResponse> paymentSettings = new MutableLiveData<>();
    private final MediatorLiveData<String> lastUpdated = new MediatorLiveData<>();
    /**
     * Carries no data; each posted null tells observers to restart their refresh countdown.
     */
    private final MutableLiveData<Void> scheduleRefreshTimer = new MutableLiveData<>();
    private final MutableLiveData<Payout> lastPayout = new MutableLiveData<>();
    private final MutableLiveData<DriverQuarter> quarterlyHours = new MutableLiveData<>();

    @NonNull
    private final SingleLiveEvent<Void> showTotalHoursInfoEvent = new SingleLiveEvent<>();

    // Filter options
    private final EarningReportHeaderViewModel filterViewModel;

    public EarningReportViewModel(EarningReportHeaderViewModel filterViewModel) {
        super();

        // Injection runs first because checkAvailableBalanceAndLastPayout uses userRepository. The
        // filter is stored before initModel because initModel calls getSourceFactory, which reads
        // it.
        TalmetecApplication.getInstance().getAppComponent().inject(this);

        this.filterViewModel = filterViewModel;

        // Posted rather than set, so the zero reaches the mediator later and produces a first
        // last-refreshed text once lastUpdated is observed.
        availableBalance.postValue(BigDecimal.ZERO);

        setupLastUpdatedMediator();
        // Trigger initial fetch of available balance and last payout
        checkAvailableBalanceAndLastPayout();

        initModel();
    }

    /**
     * Setup mediators to update lastUpdated when any data changes
     */
    private void setupLastUpdatedMediator() {
        // The mediator only listens while lastUpdated has an active observer. A change in any one
        // of the three sources, including a posted null quarterly value, restamps the text.
        lastUpdated.addSource(lastPayout, payout -> triggerLastUpdated());
        lastUpdated.addSource(quarterlyHours, quarterlyHours -> triggerLastUpdated());
        lastUpdated.addSource(availableBalance, balance -> triggerLastUpdated());
    }

    private void triggerLastUpdated() {
        // Stamps the moment of the change and then signals the timer, so the next refresh is
        // counted from now.
        String lastUpdatedText = TalmetecApplication.getInstance().getString(R.string.txt_last_refreshed, DateUtil.formattedTimestampString(new Date()));
        lastUpdated.postValue(lastUpdatedText);
        scheduleRefreshTimer.postValue(null);
    }

    public LiveData<String> availableBalanceString() {
        // Each call makes a new mapping. Amounts format as US dollars, so the initial zero shows
        // as "$0.00".
        return Transformations.map(availableBalance, amount -> StringUtil.priceString(amount));
    }

    public LiveData<String> lastUpdatedString() {
        return lastUpdated;
    }

    public LiveData<Void> scheduledRefreshTimer() {
        return scheduleRefreshTimer;
    }

    public LiveData<String> lastPayoutStatusString() {
        Context context = TalmetecApplication.getInstance().getApplicationContext();
        return Transformations.map(lastPayout, payout -> {
                if (payout == null) {
                    return context == null ? "" : context.getString(R.string.txt_last_payout);
                } else {
                    return payout.lastPayoutStatusString();
                }
        });
    }

    public LiveData<String> payoutButtonTitle() {
        // A signup URL takes precedence over a login URL, the same order used by
        // getPaymentSettingUrl and isSetupPaymentMethod; with neither URL the title is empty.
        return Transformations.map(paymentSettings, (paymentSettingsResponse -> {
            if (paymentSettingsResponse == null) {
                return "";
            }

            Context context = TalmetecApplication.getInstance().getApplicationContext();

            if (context == null) {
                return "";
            }

            if (paymentSettingsResponse.getSignupUrl() != null && !paymentSettingsResponse.getSignupUrl().isEmpty()) {
                return context.getString(R.string.txt_setup_payment_method);
            } else if (paymentSettingsResponse.getLoginUrl() != null && !paymentSettingsResponse.getLoginUrl().isEmpty()) {
                return context.getString(R.string.txt_transfer_payout);
            } else {
                return "";
            }
        }));
    }

    public LiveData<Boolean> isPayoutButtonVisible() {
        return Transformations.map(paymentSettings, paymentSettingsResponse -> {
            if (paymentSettingsResponse == null) {
                return false;
            }

            // Visible when either URL is present, while the edit button below needs the login URL
            // specifically.
            return !TextUtils.isEmpty(paymentSettingsResponse.getSignupUrl()) || !TextUtils.isEmpty(paymentSettingsResponse.getLoginUrl());
        });
    }

    public LiveData<Boolean> isEditPayoutButtonVisible() {
        return Transformations.map(paymentSettings, paymentSettingsResponse -> {
            if (paymentSettingsResponse == null) {
                return false;
            }

            return !TextUtils.isEmpty(paymentSettingsResponse.getLoginUrl());
        });
    }

    public boolean isHoursInformationVisible() {
        User user = userRepository.getUser();
        if (user == null) {
            return false;
        }
        return !user.isBusinessPaymentType(); // Only for non-business users
    }

    public LiveData<String> payoutSettingsInfoString() {
        Context context = TalmetecApplication.getInstance().getApplicationContext();
        return Transformations.map(paymentSettings, paymentSettingsResponse -> {
            if (paymentSettingsResponse == null) {
                // A null settings value, as delivered after updatePaymentSettings(null), shows the
                // business payment text filled with the user's subcontracted company name. Any
                // non-null settings hide the text, which matches isPayoutSettingsInfoVisible.
                return String.format(Locale.US, context.getString(R.string.txt_payment_info_for_business), userRepository.getUser().getSubcontracted_company_name());
            } else {
                return "";
            }
        });
    }

    public LiveData<String> getTotalEngagedHoursLabel() {
        return Transformations.map(quarterlyHours, quarterlyHour -> {
            // quarterlyHours can hold null because the fetch posts whatever it receives, so the
            // generic label covers that case.
            if (quarterlyHour == null) {
                return TalmetecApplication.getInstance().getString(R.string.txt_total_engaged_hours);
            } else {
                return TalmetecApplication.getInstance().getString(R.string.txt_total_engaged_hours_quarter,
                        quarterlyHour.getQuarter().getDisplayDuration(), quarterlyHour.getYear());
            }
        });
    }

    public LiveData<String> getTotalEngagedHoursData() {
        return Transformations.map(quarterlyHours, quarterlyHour -> {
            if (quarterlyHour == null) {
                return TalmetecApplication.getInstance().getString(R.string.txt_total_engaged_hours_no_data);
            } else {
                return String.valueOf(quarterlyHour.getHoursWorked());
            }
        });
    }

    public LiveData<Boolean> isPayoutSettingsInfoVisible() {
        return Transformations.map(paymentSettings, paymentSettingsResponse -> paymentSettingsResponse == null);
    }

    public String getPaymentSettingUrl() {
        // Reads the value synchronously, so settings still pending from postValue are not seen
        // yet.
        if (paymentSettings.getValue() == null) {
            return null;
        }

        if (!TextUtils.isEmpty(paymentSettings.getValue().getSignupUrl())) {
            return paymentSettings.getValue().getSignupUrl();
        } else if (!TextUtils.isEmpty(paymentSettings.getValue().getLoginUrl())) {
            return paymentSettings.getValue().getLoginUrl();
        } else {
            return null;
        }
    }

    /**
     * Three-way result read from the last delivered value: true when a signup URL exists, false
     * when only a login URL exists, and null when there are no settings or neither URL.
     */
    public Boolean isSetupPaymentMethod() {
        PaymentSettingsResponse paymentSettingsResponse = this.paymentSettings.getValue();

        if (paymentSettingsResponse == null) {
            return null;
        }

        if (paymentSettingsResponse.getSignupUrl() != null && !paymentSettingsResponse.getSignupUrl().isEmpty()) {
            return true;
        } else if (paymentSettingsResponse.getLoginUrl() != null && !paymentSettingsResponse.getLoginUrl().isEmpty()) {
            return false;
        } else {
            return null;
        }
    }

    // Also updates last payout.
    public void checkAvailableBalanceAndLastPayout() {
        // The three fetches run independently and may finish in any order. A null payout or
        // balance leaves the previous value in place, so the mediator is not triggered for it.
        userRepository.getLastPayout().then(payout -> {
            if (payout != null) {
                lastPayout.postValue(payout);
            }

            return null;
        }).fail(error -> {
            //Handle error response
            scheduleRefreshTimer.postValue(null);
            return null;
        });

        userRepository.getAvailableBalance().then(availableBalance -> {
            if (availableBalance != null) {
                this.availableBalance.postValue(availableBalance.getBalance());
            }

            return null;
        }).fail(error -> {
            //Handle error response
            scheduleRefreshTimer.postValue(null);
            return null;
        });

        // Check quarterly hours for currently logged in driver if applicable
        if (isHoursInformationVisible()) {
            userRepository.getQuarterlyHours()
                    .then(quarterlyHours -> {
                        this.quarterlyHours.postValue(quarterlyHours);
                        return null;
                    }).fail(error -> {
                        scheduleRefreshTimer.postValue(null);
                        return null;
                    });
        }
    }

    public void updatePaymentSettings(PaymentSettingsResponse paymentSettingsResponse) {
        // postValue makes this callable from any thread, and the mapped LiveData receive the value
        // on the main thread.
        paymentSettings.postValue(paymentSettingsResponse);
    }

    @Override
    BaseDataSourceFactory<Integer, DailyReport> getSourceFactory() {
        // A fresh factory is built each time initModel runs, always sharing the same header
        // filter.
        return new EarningReportDataSourceFactory(filterViewModel);
    }

    public void handleTotalHoursInfoButtonClicked() {
        // Fires the single-shot event observed through getShowTotalHoursInfoEvent.
        showTotalHoursInfoEvent.call();
    }

    @NonNull
    public SingleLiveEvent<Void> getShowTotalHoursInfoEvent() {
        return showTotalHoursInfoEvent;
    }
}
