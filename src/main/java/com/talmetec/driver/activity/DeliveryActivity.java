/*
 * Runs the driver's delivery screen. It shows a tabbed pager with one page per delivery assignment
 * from the injected repository, a map with one marker per assignment, and dialogs for starting,
 * navigating to and completing deliveries. Data enters through onRefresh, which loads the
 * assignments, rebuilds the pages and arms a 30-second poll. The poll asks the repository for
 * differences and does a full refresh only when something changed or the tab order no longer
 * matches. Completion, SMS and photo steps are driven by the delivery view model: its events open
 * dialogs and bottom sheets here, and the answers are passed back to it. isLoadingAssignments and
 * isStarted are shared by the loaders and the timer, so only one load runs at a time and no poll
 * is armed while the screen is stopped.
 */
package com.talmetec.driver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talmetec.driver.R;
import com.talmetec.driver.adapter.DeliveryAdapter;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.fragment.DeliveryFragment;
import com.talmetec.driver.fragment.SelectOptionBottomSheetDialogFragment;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.AppUtil;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.util.StringUtil;
import com.talmetec.driver.viewModels.DeliveryViewModel;
import com.talmetec.driver.viewModels.PhotoPickerViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeliveryActivity extends SendMessageActivity implements
        DeliveryAdapter.OnDeliveryAdapterListener,
        OnMapReadyCallback,
        SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener {
    /**
     * Fragment tags for the bottom sheets added by showDeliveryOptions and
     * showSMSOptionsSelection.
     */
    private static final String SELECT_DELIVERY_OPTION = "Select delivery option";
    private static final String SELECT_SMS_TYPE = "Select SMS type";
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_last_updated)
    TextView tvLastUpdated;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.btn_dismiss)
    Button btnDismiss;
    @Inject
    AssignmentRepository assignmentRepository;
    @Inject
    AlertService alertService;
    @Inject
    AnalyticsManager analyticsManager;
    @BindView(R.id.tv_chat_badge)
    TextView tvChatBadge;
    @BindView(R.id.vp_delivery)
    ViewPager vpDelivery;
    /**
     * Replaced on every reloadPages call and null until the first one, which is why the LiveData
     * observer checks it before notifying.
     */
    private DeliveryPagerAdapter deliveryPagerAdapter;
    /**
     * Markers drawn by showMarkers, in assignment order. Both callers of showMarkers treat an
     * empty list as "nothing drawn yet", so markers are drawn only once.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Carries only the refresh poll, so stopRefreshTimer can clear it wholesale. The 250 ms page
     * re-selection in reloadPages uses its own Handler and is not cancelled by that.
     */
    private final Handler handler = new Handler();
    /**
     * Index of the page the user last selected. It survives reloadPages so the pager returns to
     * the same position, and it picks the assignment the map centers on.
     */
    private int currentSelectedPage = 0;
    /**
     * Set after the first successful load that keeps the screen open. The map-loaded callback
     * needs it to know that assignment coordinates exist before drawing markers.
     */
    private boolean isAssignmentsLoaded = false;
    /**
     * True while onRefresh or checkIfAssignmentsChangedAndRefreshIfNeeded waits for the
     * repository. Both return early while it is set, and every success and failure path clears it.
     */
    private boolean isLoadingAssignments;
    /** Set between onStart and onStop; only then is the refresh timer armed. */
    private boolean isStarted;
    /**
     * Poll interval of 30 seconds, converted to milliseconds for Handler.postDelayed.
     */
    private static final long ASSIGNMENT_REFRESH_TIME =
            TimeUnit.SECONDS.toMillis(30);
    /**
     * The first map delivered to onMapReady. Until then it is null, and the marker and camera
     * methods return early.
     */
    private GoogleMap map;
    private DeliveryViewModel deliveryViewModel;
    private PhotoPickerViewModel photoPickerViewModel;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The picked URI goes to the photo picker view model, which onCreate assigns
     * before any launch can happen.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri ->
            photoPickerViewModel.handleImageFromLocal(uri)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the repository and alert service stay null until this call,
        // and initWidget uses the repository.
        TalmetecApplication.getInstance()
                          .getAppComponent()
                          .inject(this);
        setContentView(R.layout.activity_delivery_delivery);
        // Both view models exist before any observer fires, because the delivery observers call
        // into the photo picker and the photo observer calls into the delivery view model.
        initPhotoPickerViewModel();
        initDeliveryViewModel();
        // Binding must follow setContentView and precede initWidget, which reads the bound views
        // and starts the first load.
        ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must be set before scheduleRefreshTimer, which arms nothing while this flag is false.
        isStarted = true;
        scheduleRefreshTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag and removing the pending poll together means a load that finishes
        // while the screen is stopped does not re-arm the timer either; onStart arms it again.
        isStarted = false;
        stopRefreshTimer();
    }

    @Override
    View getRootView() {
        return clMain;
    }

    private void initDeliveryViewModel() {
        // Each observer forwards one view-model event to a UI action here. The observation is tied
        // to this activity's lifecycle, so events are delivered only while it is at least started.
        this.deliveryViewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
        this.deliveryViewModel.getShowFirstDeliveryConfirmationStepEvent()
                .observe(this, unused -> showFirstDeliveryConfirmationStep());
        this.deliveryViewModel.getShowSecondDeliveryConfirmationStepEvent()
                .observe(this, this::showSecondDeliveryConfirmationStep);
        this.deliveryViewModel.getShowDeliveryOptionsEvent()
                .observe(this, this::showDeliveryOptions);
        this.deliveryViewModel.getShowSMSOptionSelectionEvent()
                .observe(this, this::showSMSOptionsSelection);
        this.deliveryViewModel.getShowLoadingAlertEvent()
                .observe(this, unused -> showLoadingAlert());
        this.deliveryViewModel.getDismissLoadingAlertEvent()
                .observe(this, unused -> dismissLoadingAlert());
        this.deliveryViewModel.getShowSuccessNotificationEvent()
                .observe(this, this::showSuccessNotificationBar);
        this.deliveryViewModel.getShowErrorNotificationEvent()
                .observe(this, this::showErrorNotificationBar);
        this.deliveryViewModel.getShowLateSMSTimeOptionsEvent()
                .observe(this, unused -> showLateSMSTimeOptions());
        this.deliveryViewModel.getPerformReloadPages()
                .observe(this, unused -> reloadPages());
        this.deliveryViewModel.getPerformUpdateDismiss()
                .observe(this, unused -> updateDismiss());
        // Camera capture goes through the photo picker's own permission and result handling,
        // forwarded below from onRequestPermissionsResult and onActivityResult. The gallery path
        // uses the GetContent launcher for any image MIME type.
        this.deliveryViewModel.getShowSelectImageEvent()
                .observe(this, unused ->
                        photoPickerViewModel.chooseFromCamera(this)
                );
        this.deliveryViewModel.getShowSelectImageFromLocalEvent()
                .observe(this, unused ->
                        pickImageLauncher.launch("image/*")
                );
    }

    private void initPhotoPickerViewModel() {
        this.photoPickerViewModel = new ViewModelProvider(this).get(PhotoPickerViewModel.class);
        // Closes the photo loop: a URI from either the camera or the gallery is handed to the
        // delivery view model.
        this.photoPickerViewModel.getImageCapturedSuccessEvent()
                .observe(this, uri ->
                        deliveryViewModel.handleImageSelectionSuccess(uri)
                );
    }

    private void showLateSMSTimeOptions() {
        // The choice lives in a one-element array so the dialog lambdas can change it. It starts
        // true to match the preselected first item.
        final boolean[] isFirstOptionSelected = {true};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_late_sms_select))
                .setSingleChoiceItems(R.array.txt_late_times,
                        0,
                        (dialog, which) -> isFirstOptionSelected[0] = which == 0)
                .setPositiveButton(R.string.txt_ok,
                        (dialog, which) -> deliveryViewModel.handleLateNotificationTimeSelected(isFirstOptionSelected[0] ? 10f : 20f))
                .setNegativeButton(R.string.txt_cancel,
                        (dialog, which) -> dialog.dismiss());
        builder.create()
                .show();
    }

    private void dismissLoadingAlert() {
        alertService.dismissLoadingDialog();
    }

    private void showLoadingAlert() {
        alertService.showLoadingAlert(this);
    }

    private void initWidget() {
        // maps
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady. If the fragment is missing, the map stays
        // null and every map method returns early.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        // Keeps the chat badge current: the listener covers later changes and the direct call
        // shows the count already known.
        Intercom.client()
                .addUnreadConversationCountListener(this::showUnreadBadge);
        showUnreadBadge(Intercom.client()
                                .getUnreadConversationCount());
        ivRefresh.setColorFilter(getResources().getColor(R.color.colorPrimary));
        // On each repository update, pages are rebuilt only when the tab titles no longer line up
        // with the assignments' order refs. Otherwise the existing pages are just notified, which
        // keeps the current fragments and selection.
        assignmentRepository.getDeliveryAssignmentsLiveData()
                            .observe(this, deliveryAssignments -> {
                                if (!isSameOrderWithTabAndDeliveryAssignment(deliveryAssignments)) {
                                    reloadPages();
                                }
                                if (deliveryPagerAdapter != null) {
                                    deliveryPagerAdapter.notifyDataSetChanged();
                                }
                            });
        // Starts the first load; its callbacks arm the refresh timer.
        onRefresh();
    }

    /**
     * Collects order refs in list order and compares them with the tabs. A null or empty list
     * counts as a match, so an empty update never rebuilds the pages.
     */
    private boolean isSameOrderWithTabAndDeliveryAssignment(List<DeliveryAssignment> deliveryAssignments) {
        ArrayList<String> orderRefs = new ArrayList<>();
        if (deliveryAssignments == null || deliveryAssignments.isEmpty()) {
            return true;
        }
        for (DeliveryAssignment deliveryAssignment : deliveryAssignments) {
            orderRefs.add(deliveryAssignment.getOrder_ref());
        }
        return isSameOrderWithTab(orderRefs);
    }

    /**
     * A match needs the same count and, position by position, a tab title that contains its order
     * ref, ignoring case. For example, refs AB1 and CD2 match tabs "ab1 (10:00)  →" and "cd2
     * (11:00)". A missing tab, a null ref, a null title or a swapped order returns false.
     */
    private boolean isSameOrderWithTab(List<String> orderRefs) {
        if (orderRefs == null || orderRefs.isEmpty()) {
            return true;
        }
        // A different count means assignments were added or removed, so the per-tab check is
        // skipped.
        if (orderRefs.size() != tabLayout.getTabCount()) {
            return false;
        } else {
            for (int i = 0; i < orderRefs.size(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null) {
                    return false;
                }
                String orderRef = orderRefs.get(i);
                if (orderRef == null) {
                    return false;
                }
                CharSequence tabTitle = tab.getText();
                if (tabTitle == null ||
                    !tabTitle.toString()
                             .toLowerCase(Locale.ROOT)
                             .contains(orderRef.toLowerCase(Locale.ROOT))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lightweight poll run by the timer: it asks the repository for differences instead of
     * reloading everything.
     */
    public void checkIfAssignmentsChangedAndRefreshIfNeeded() {
        if (isLoadingAssignments) {
            return;
        }
        isLoadingAssignments = true;
        assignmentRepository.checkDeliveryAssignmentsChanged()
                            .then(differences -> {
                                // Cleared before onRefresh can be called. Otherwise onRefresh
                                // would see the flag still set and return without loading.
                                isLoadingAssignments = false;
                                // A full refresh runs when the repository reports changed or
                                // resequenced assignments, or when the newly sorted order refs no
                                // longer match the tabs. A null result counts as no change; then
                                // the poll is re-armed and only the timestamp moves.
                                if (differences != null &&
                                    (differences.getAssignmentsHaveChangedOrSequenceUpdated() ||
                                     !isSameOrderWithTab(differences.getSortedNewOrders()))) {
                                    onRefresh();
                                } else {
                                    scheduleRefreshTimer();
                                    updateLastUpdatedText();
                                }
                                return null;
                            })
                            .fail((ThrowableCallback<VolleyError, Object>) volleyError -> {
                                // On failure the poll is re-armed, so polling continues after a
                                // network error.
                                isLoadingAssignments = false;
                                scheduleRefreshTimer();
                                return null;
                            });
    }

    public void onRefresh() {
        // Only one load runs at a time; a call made during a load is dropped, not queued.
        if (isLoadingAssignments) {
            return;
        }
        isLoadingAssignments = true;
        assignmentRepository.getAssignments()
                            .then(difference -> {
                                // If assignments exist but delivery has not started, the screen
                                // closes with a short message instead of showing pages.
                                if (!assignmentRepository.getDeliveryAssignments()
                                                         .isEmpty() &&
                                    !assignmentRepository.isDeliveryAlreadyStarted()) {
                                    Toast.makeText(this,
                                                   "Please complete all pickup assignments first",
                                                   Toast.LENGTH_SHORT)
                                         .show();
                                    // The dismiss button returns the same code.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    isAssignmentsLoaded = true;
                                    reloadPages();
                                    // updateDismiss must run before scheduleRefreshTimer below,
                                    // because allAssignmentsCompleted reads the dismiss button's
                                    // visibility to decide whether to arm the poll.
                                    updateDismiss();
                                }
                                scheduleRefreshTimer();
                                updateLastUpdatedText();
                                isLoadingAssignments = false;
                                return null;
                            })
                            .fail((ThrowableCallback<VolleyError, Object>) volleyError -> {
                                // On failure the pages stay as they were, and the next poll tries
                                // again.
                                isLoadingAssignments = false;
                                scheduleRefreshTimer();
                                return null;
                            });
    }


    private void reloadPages() {
        // Detaching the old adapter before attaching the new one makes the pager drop its current
        // pages. The new adapter then reads the repository list afresh.
        vpDelivery.setAdapter(null);
        deliveryPagerAdapter = new DeliveryPagerAdapter(getSupportFragmentManager());
        vpDelivery.setAdapter(deliveryPagerAdapter);
        // Listeners are cleared before new ones are added, so repeated rebuilds do not stack
        // duplicate callbacks.
        vpDelivery.clearOnPageChangeListeners();
        vpDelivery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentSelectedPage = position;
                updateMapPositionAccordingToPage();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reselecting the current tab fires no page change, so this listener re-centers the map on
        // that page explicitly.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateMapPositionAccordingToPage();
            }
        });
        // Tabs are recreated here from getPageTitle, so the typeface has to be applied afterwards.
        tabLayout.setupWithViewPager(vpDelivery);
        updateFont();
        // check page is avail
        if (currentSelectedPage < deliveryPagerAdapter.getCount()) {
            // If the saved index no longer exists, for example 3 after the list shrank to 2 pages,
            // the pager keeps the page it would show by default.
            Handler mHandler = new Handler();
            vpDelivery.setCurrentItem(currentSelectedPage, false);
            // set the page again after a short delay
            mHandler.postDelayed(() -> vpDelivery.setCurrentItem(currentSelectedPage, false), 250);
            // Markers are drawn here only when none exist yet and there are assignments. If the
            // map is not ready, showMarkers returns at once and the map-loaded callback draws them
            // later.
            if (markers.isEmpty() && !assignmentRepository.getDeliveryAssignments()
                                                          .isEmpty()) {
                showMarkers();
            }
        }
    }

    private void updateFont() {
        // The tab views sit inside the tab layout's first child. Every TextView child of each tab
        // gets the semibold font from assets, and a new Typeface is created for each text view.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        //Loop through tabs
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            //Loop through all text views of tab and set Typeface
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(
                            Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Semibold.otf"));
                }
            }
        }

    }

    @OnClick(R.id.iv_refresh)
    public void onClickRefresh() {
        // Once everything is delivered, a manual refresh asks for confirmation first; otherwise it
        // refreshes at once.
        if (allAssignmentsCompleted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.txt_delivery_refresh_confirm);
            builder.setPositiveButton(R.string.txt_yes,
                    (dialog, which) -> onRefresh());
            builder.setNegativeButton(R.string.txt_cancel,
                    (dialog, which) -> dialog.dismiss());
            builder.create()
                    .show();
        } else {
            onRefresh();
        }
    }

    private boolean allAssignmentsCompleted() {
        // Reads completion from the dismiss button as updateDismiss left it, plus a non-empty
        // list. An empty list never counts as completed, even though updateDismiss shows the
        // button for it.
        return btnDismiss.getVisibility() == View.VISIBLE && assignmentRepository.getDeliveryAssignments()
                                                                                 .size() > 0;
    }

    private void updateDismiss() {
        // The button shows only when every delivery state equals "completed". The first other
        // state ends the loop, and with no assignments the loop does nothing, so the button is
        // shown.
        boolean allCompleted = true;
        for (DeliveryAssignment assignment : assignmentRepository.getDeliveryAssignments()) {
            if (!assignment.getDelivery_state()
                           .equals("completed")) {
                allCompleted = false;
                break;
            }
        }
        if (allCompleted) {
            btnDismiss.setVisibility(View.VISIBLE);
        } else {
            btnDismiss.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_dismiss)
    public void onClickDismiss() {
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onClickStartNavigation(DeliveryAssignment assignment) {
        // When another assignment is still undelivered, starting this one takes two confirmations;
        // otherwise it starts at once.
        if (assignmentRepository.isNonDeliveredAssignmentExist(assignment)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.txt_delivery_start_delivery_confirm_1);
            builder.setPositiveButton(R.string.txt_delivery_start_delivery_confirm_1_button,
                    (dialog, which) -> {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setMessage(R.string.txt_delivery_start_delivery_confirm_2);
                        builder1.setPositiveButton(R.string.txt_delivery_start_delivery_confirm_2_button,
                                (dialog1, which1) -> startDelivery(assignment));
                        builder1.setNegativeButton(R.string.txt_cancel,
                                (dialog1, which1) -> dialog1.dismiss());
                        builder1.create()
                                .show();
                    });
            builder.setNegativeButton(R.string.txt_cancel,
                    (dialog, which) -> dialog.dismiss());
            builder.create()
                    .show();
        } else {
            startDelivery(assignment);
        }
    }

    /**
     * Sends the "agent_start" update for this one assignment while a loading dialog blocks the
     * screen.
     */
    private void startDelivery(DeliveryAssignment assignment) {
        alertService.showLoadingAlert(this);
        ArrayList<DeliveryAssignment> assignments = new ArrayList<>();
        assignments.add(assignment);
        assignmentRepository.updateDeliveryAssignments(assignments,
                                                       "agent_start")
                            .then(o -> {
                                alertService.dismissLoadingDialog();
                                // onRefresh runs asynchronously, so external navigation opens
                                // without waiting for the reload.
                                onRefresh();
                                AppUtil.openMapWithNavigation(assignment.getLatitude(),
                                                              assignment.getLongitude(),
                                                              assignment.getNavigation_address(),
                                                              this);
                                return null;
                            })
                            .fail((ThrowableCallback<VolleyError, Object>) volleyError -> {
                                // On failure neither refresh nor navigation happens; the message
                                // derived from the Volley error is shown in the notification bar.
                                alertService.dismissLoadingDialog();
                                showErrorNotificationBar(APIErrorUtils.getMessageForVolleyError(volleyError));
                                return null;
                            });
    }

    private void showSMSOptionsSelection(List<DeliveryViewModel.SmsOptions> smsOptions) {
        // State-loss commits let the sheet open even if the view-model event arrives after the
        // activity state was saved. The chosen row comes back through onClickOptionItem.
        final SelectOptionBottomSheetDialogFragment f = SelectOptionBottomSheetDialogFragment.newInstance(smsOptions);
        getSupportFragmentManager().beginTransaction()
                .add(f, SELECT_SMS_TYPE)
                .commitAllowingStateLoss();
    }

    private void showDeliveryOptions(List<DeliveryViewModel.DeliveryOptions> deliveryOptions) {
        // Same sheet as for SMS types, under its own tag. The view model interprets the position
        // it gets back.
        final SelectOptionBottomSheetDialogFragment f = SelectOptionBottomSheetDialogFragment.newInstance(deliveryOptions);
        getSupportFragmentManager().beginTransaction()
                .add(f, SELECT_DELIVERY_OPTION)
                .commitAllowingStateLoss();
    }

    /**
     * Both answers go to the view model, which decides what, if anything, comes next.
     */
    private void showFirstDeliveryConfirmationStep() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.txt_delivery_complete_confirm_1);
        builder.setPositiveButton(R.string.txt_yes,
                (dialog, which) ->
                        deliveryViewModel.handleFirstDeliveryConfirmationStepPositive());
        builder.setNegativeButton(R.string.txt_no,
                (dialog, which) -> {
                    deliveryViewModel.handleFirstDeliveryConfirmationStepNegative();
                    dialog.dismiss();
                });
        builder.create()
                .show();
    }

    private void showSecondDeliveryConfirmationStep(Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // With a photo URI, the second step shows the image above the message in a custom layout.
        // Without one it is a plain message dialog.
        if (uri != null) {
            ViewGroup customView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_with_image, null);
            ((TextView) customView.findViewById(R.id.tv_dialog_message)).setText(R.string.txt_delivery_complete_confirm_2);
            ((ImageView) customView.findViewById(R.id.iv_dialog_image)).setImageURI(uri);
            builder.setView(customView);
        } else {
            builder.setMessage(R.string.txt_delivery_complete_confirm_2);
        }
        builder.setPositiveButton(R.string.txt_yes,
                (dialog, which) ->
                        deliveryViewModel.handleSecondDeliveryConfirmationStepPositive());
        builder.setNegativeButton(R.string.txt_cancel,
                (dialog, which) -> {
                    deliveryViewModel.handleSecondDeliveryConfirmationStepNegative();
                    dialog.dismiss();
                });
        builder.create()
                .show();
    }

    @Override
    public void onClickMarkAsDeliver(DeliveryAssignment assignment) {
        // Handled entirely by the view model; any dialogs it needs arrive as the events observed
        // in initDeliveryViewModel.
        deliveryViewModel.handleMarkAsDeliveredTapped(assignment);
    }

    @Override
    public void onClickSms(DeliveryAssignment assignment) {
        deliveryViewModel.handleOnClickSMS(assignment);
    }

    @Override
    public void onClickPhone(DeliveryAssignment assignment) {
        // An assignment without a contact is ignored. Otherwise its phone number goes to the
        // inherited callPhone.
        if (assignment.getContact() == null) {
            return;
        }
        callPhone(assignment.getContact()
                            .getPhone());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the photo picker can finish a camera request it started with
        // chooseFromCamera(this).
        photoPickerViewModel.handleOnRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results return through this older callback, unlike gallery picks, which arrive
        // through pickImageLauncher.
        photoPickerViewModel.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickNavigate(DeliveryAssignment assignment) {
        // Same two-step confirmation as starting a delivery, but this only opens navigation and
        // sends no update to the repository.
        if (assignmentRepository.isNonDeliveredAssignmentExist(assignment)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.txt_delivery_start_delivery_confirm_1);
            builder.setPositiveButton(R.string.txt_delivery_start_delivery_confirm_1_button,
                    (dialog, which) -> {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setMessage(R.string.txt_delivery_start_delivery_confirm_2);
                        builder1.setPositiveButton(R.string.txt_delivery_start_delivery_confirm_2_button,
                                (dialog1, which1) ->
                                        AppUtil.openMapWithNavigation(assignment.getLatitude(),
                                                                      assignment.getLongitude(),
                                                                      assignment.getNavigation_address(),
                                                                      this));
                        builder1.setNegativeButton(R.string.txt_cancel,
                                (dialog1, which1) -> dialog1.dismiss());
                        builder1.create()
                                .show();
                    });
            builder.setNegativeButton(R.string.txt_cancel,
                    (dialog, which) -> dialog.dismiss());
            builder.create()
                    .show();
        } else {
            AppUtil.openMapWithNavigation(assignment.getLatitude(),
                                          assignment.getLongitude(),
                                          assignment.getNavigation_address(),
                                          this);
        }
    }

    @OnClick(R.id.iv_chat)
    public void onClickChat() {
        Intercom.client()
                .displayMessenger();
    }

    public void showUnreadBadge(int unreadMessagesCount) {
        // Zero or a negative count hides the badge. A single-digit count gets dimen_5 side padding
        // and larger counts get dimen_3; for example 7 uses dimen_5 and 12 uses dimen_3. Vertical
        // padding is dimen_2 either way.
        if (unreadMessagesCount <= 0) {
            tvChatBadge.setVisibility(View.GONE);
        } else {
            tvChatBadge.setVisibility(View.VISIBLE);
            tvChatBadge.setText(String.valueOf(unreadMessagesCount));
            int padding = getResources().getDimensionPixelOffset(unreadMessagesCount < 10 ? R.dimen.dimen_5 : R.dimen.dimen_3);
            int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
            tvChatBadge.setPadding(padding, paddingVertical, padding, paddingVertical);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map is kept; later calls change nothing.
        if (map == null) {

            map = googleMap;
            // show my location; fails without location permission
            try {
                googleMap.setMyLocationEnabled(true);
                // The gesture and zoom settings sit inside the try, so they are skipped when
                // enabling the location layer throws.
                map.getUiSettings()
                        .setAllGesturesEnabled(true);
                map.getUiSettings()
                        .setZoomControlsEnabled(false);

            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // Covers the case where assignments loaded before the map did: markers are drawn once
            // the map has loaded, unless reloadPages already drew them.
            map.setOnMapLoadedCallback(() -> {
                if (markers.isEmpty() && isAssignmentsLoaded) {
                    showMarkers();
                }

            });
            // Returning null from getInfoWindow keeps the default window frame, filled by
            // getInfoContents. Markers from showMarkers set no snippet, so only the bold title
            // line appears.
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    final LinearLayout linearLayout = new LinearLayout(DeliveryActivity.this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    TextView title = new TextView(DeliveryActivity.this);
                    title.setTextColor(Color.BLACK);
                    title.setTypeface(null, Typeface.BOLD);
                    title.setText(marker.getTitle());
                    TextView snippet = new TextView(DeliveryActivity.this);
                    snippet.setTextColor(Color.BLACK);
                    snippet.setTypeface(null, Typeface.BOLD);
                    snippet.setText(marker.getSnippet());
                    linearLayout.addView(title);
                    if (marker.getSnippet() != null && !marker.getSnippet()
                                                              .isEmpty())
                        linearLayout.addView(snippet);
                    return linearLayout;
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }
            });

        }
    }

    private void showMarkers() {
        // Draws one marker per repository assignment, titled with the upper-cased order ref and
        // the delivery time, e.g. "AB1 (10:00)". The camera zooms to level 14 on the first
        // assignment and opens that marker's info window.
        if (map == null) {
            return;
        }
        LatLng firstMarker = null;
        for (int i = 0; i < assignmentRepository.getDeliveryAssignments()
                                                .size(); i++) {
            DeliveryAssignment deliveryAssignment = assignmentRepository.getDeliveryAssignments()
                                                                        .get(i);
            LatLng latLng = new LatLng(deliveryAssignment.getLatitude(),
                    deliveryAssignment.getLongitude());
            if (i == 0) {
                firstMarker = latLng;

            }
            Marker marker = map.addMarker(new MarkerOptions().position(latLng)
                                                             .title(String.format(Locale.US,
                                                                     "%s (%s)",
                                                                     StringUtil.safeString(deliveryAssignment.getOrder_ref())
                                                                               .toUpperCase(),
                                                                     StringUtil.safeString(deliveryAssignment.getDeliveryTimeString()))));
            markers.add(marker);
        }

        if (firstMarker != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(firstMarker,
                    14f));
        }
        if (!markers.isEmpty()) {
            markers.get(0)
                   .showInfoWindow();
        }
    }

    private void updateMapPositionAccordingToPage() {
        // Centers on the assignment of the selected page, at the same zoom as showMarkers. A page
        // index past the end of the list, possible right after it shrinks, is ignored.
        if (map == null) {
            return;
        }
        if (currentSelectedPage >= assignmentRepository.getDeliveryAssignments()
                                                       .size()) {
            return;
        }
        DeliveryAssignment deliveryAssignment = assignmentRepository.getDeliveryAssignments()
                                                                    .get(currentSelectedPage);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(deliveryAssignment.getLatitude(),
                deliveryAssignment.getLongitude()), 14f));
    }

    private void updateLastUpdatedText() {
        // Refreshed after each successful load and after each poll that finds no change.
        tvLastUpdated.setText(getString(R.string.txt_last_refreshed,
                DateUtil.formattedTimestampString(new Date())));
    }

    /**
     * Cancels any pending poll first so at most one is scheduled. No poll is armed once everything
     * is completed, nor while the screen is stopped (a load that ends then leaves it to onStart),
     * and the check runs again when the timer fires because the state may change in the 30
     * seconds.
     */
    private void scheduleRefreshTimer() {
        stopRefreshTimer();
        // refresh after 30 seconds if assignment not completed yet...
        if (isStarted && !allAssignmentsCompleted()) {
            handler.postDelayed(() -> {
                if (!allAssignmentsCompleted()) {
                    checkIfAssignmentsChangedAndRefreshIfNeeded();
                }
            }, ASSIGNMENT_REFRESH_TIME);
        }
    }

    private void stopRefreshTimer() {
        // Passing null removes every callback and message on this handler, which only ever holds
        // the poll.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClickOptionItem(int position) {
        // Both bottom sheets report here; the position is passed on without saying which sheet it
        // came from.
        deliveryViewModel.handleOnClickOptionItem(position);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Reads the repository list on every call, so page positions always index the current list
     * rather than a copy.
     */
    private class DeliveryPagerAdapter extends FragmentPagerAdapter {

        DeliveryPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible fragment is resumed; neighbouring pages stay
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class may return a fragment the fragment manager already holds without
            // calling getItem. The assignment and listener are therefore set again on every
            // instantiation.
            final Object item = super.instantiateItem(container, position);
            DeliveryFragment fragment = (DeliveryFragment) item;
            fragment.setDeliveryAssignment(assignmentRepository.getDeliveryAssignments()
                                                               .get(position));
            fragment.setListener(DeliveryActivity.this);
            return item;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment for this position yet.
            DeliveryAssignment assignment = assignmentRepository.getDeliveryAssignments()
                                                                .get(position);

            return DeliveryFragment.newInstance(assignment,
                    DeliveryActivity.this);

        }

        @Override
        public int getCount() {
            return assignmentRepository.getDeliveryAssignments()
                                       .size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            DeliveryAssignment assignment = assignmentRepository.getDeliveryAssignments()
                                                                .get(position);
            if (assignment == null) {
                return "";
            }
            // The last title has no trailing arrow. For example, with three assignments, titles 0
            // and 1 end in "  →" and title 2 does not. A null entry gets an empty title.
            boolean isLast = getCount() == position + 1;
            return String.format(Locale.US,
                    isLast ? "%s (%s)" : "%s (%s)  →",
                    assignment.getOrder_ref(),
                    assignment.getDeliveryTimeString());
        }
    }

}
