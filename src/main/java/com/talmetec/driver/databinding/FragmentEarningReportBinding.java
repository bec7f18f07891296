/*
 * Declares the typed handle for the earning report layout. It holds final references to the
 * layout's views, three bindable variables (the earning report view model, the header view model
 * and the date-select listener) and static factories that either inflate the layout or attach to a
 * view already inflated from it. A concrete subclass supplies the views through the protected
 * constructor and implements the three abstract setters, which must store the value and schedule a
 * rebind. The getters here only return what those setters stored. Callers get an instance from
 * inflate or bind and then set the variables; the views change only on the next binding pass.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.driver.R;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel;
import com.talmetec.driver.viewModels.EarningReportViewModel;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentEarningReportBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so each holds whatever
     * object the subclass passed in for that slot of the layout and never changes afterwards.
     */
    @NonNull
    public final CHOTextView CHOTextView11;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CHOButton btnPaymentSetting;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final CollapsingToolbarLayout ctlHeader;

    @NonNull
    public final ConstraintLayout engagedHoursLayout;

    @NonNull
    public final ImageButton ibTotalHoursInfo;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final RecyclerView rvEarningReport;

    @NonNull
    public final TextView textView;

    @NonNull
    public final CHOTextView tvAvailableBalance;

    @NonNull
    public final CHOTextView tvEditPaymentMethods;

    @NonNull
    public final CHOTextView tvLastPayout;

    @NonNull
    public final CHOTextView tvLastUpdated;

    @NonNull
    public final CHOTextView tvPaymentInfo;

    @NonNull
    public final CHOTextView tvPaymentInstructions;

    @NonNull
    public final CHOTextView tvTotalEngagedHoursData;

    @NonNull
    public final CHOTextView tvTotalEngagedHoursLabel;

    /**
     * Backing fields for the bindable variables; they start null and are written only by the
     * subclass setters, so each getter below returns null until its matching setter has run.
     */
    @Bindable
    protected EarningReportHeaderViewModel mHeaderViewModel;

    @Bindable
    protected EarningReportViewModel mObj;

    @Bindable
    protected EarningReportHeaderViewModel.OnClickDateSelectListener mOnClickDateSelectListener;

    protected FragmentEarningReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CHOTextView CHOTextView11, AppBarLayout appBarLayout, CHOButton btnPaymentSetting,
        ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
        CollapsingToolbarLayout ctlHeader, ConstraintLayout engagedHoursLayout,
        ImageButton ibTotalHoursInfo, ImageView ivRefresh, RecyclerView rvEarningReport,
        TextView textView, CHOTextView tvAvailableBalance, CHOTextView tvEditPaymentMethods,
        CHOTextView tvLastPayout, CHOTextView tvLastUpdated, CHOTextView tvPaymentInfo,
        CHOTextView tvPaymentInstructions, CHOTextView tvTotalEngagedHoursData,
        CHOTextView tvTotalEngagedHoursLabel) {
        // _localFieldCount tells the base class how many observable slots to reserve for LiveData
        // values registered while binding; the subclass passes one per observed property.
        super(_bindingComponent, _root, _localFieldCount);
        this.CHOTextView11 = CHOTextView11;
        this.appBarLayout = appBarLayout;
        this.btnPaymentSetting = btnPaymentSetting;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.ctlHeader = ctlHeader;
        this.engagedHoursLayout = engagedHoursLayout;
        this.ibTotalHoursInfo = ibTotalHoursInfo;
        this.ivRefresh = ivRefresh;
        this.rvEarningReport = rvEarningReport;
        this.textView = textView;
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvEditPaymentMethods = tvEditPaymentMethods;
        this.tvLastPayout = tvLastPayout;
        this.tvLastUpdated = tvLastUpdated;
        this.tvPaymentInfo = tvPaymentInfo;
        this.tvPaymentInstructions = tvPaymentInstructions;
        this.tvTotalEngagedHoursData = tvTotalEngagedHoursData;
        this.tvTotalEngagedHoursLabel = tvTotalEngagedHoursLabel;
    }

    /**
     * Implementations store obj in mObj and request a rebind, so the views update on the next
     * binding pass rather than inside this call; null is accepted.
     */
    public abstract void setObj(@Nullable EarningReportViewModel obj);

    @Nullable
    public EarningReportViewModel getObj() {
        return mObj;
    }

    public abstract void setHeaderViewModel(
        @Nullable EarningReportHeaderViewModel headerViewModel);

    @Nullable
    public EarningReportHeaderViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    public abstract void setOnClickDateSelectListener(
        @Nullable EarningReportHeaderViewModel.OnClickDateSelectListener onClickDateSelectListener);

    @Nullable
    public EarningReportHeaderViewModel.OnClickDateSelectListener getOnClickDateSelectListener() {
        return mOnClickDateSelectListener;
    }

    /**
     * Uses the default binding component held by DataBindingUtil; with attachToRoot false, root
     * only supplies layout parameters and the caller attaches the returned root view.
     */
    @NonNull
    public static FragmentEarningReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEarningReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_earning_report and returns the binding for
        // its root view, typed as this class.
        return ViewDataBinding.<FragmentEarningReportBinding>inflateInternal(inflater, R.layout.fragment_earning_report, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentEarningReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEarningReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentEarningReportBinding>inflateInternal(inflater, R.layout.fragment_earning_report, null, false, component);
    }

    /**
     * Attaches to a view already inflated from fragment_earning_report instead of inflating a new
     * one.
     */
    public static FragmentEarningReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEarningReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for the view under this layout id; the
        // cast assumes the view was inflated from this layout.
        return (FragmentEarningReportBinding)bind(component, view, R.layout.fragment_earning_report);
    }
}
