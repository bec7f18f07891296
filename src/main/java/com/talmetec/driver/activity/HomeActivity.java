/*
 * Hosts three layout-declared fragments (door to door, earning report, schedule) and switches
 * between them with a bottom navigation bar; its chat item opens Intercom's messenger instead.
 * onCreate injects dependencies, binds views, finds and hides the fragments, sets up the bar,
 * which selects door to door after a short delay, and watches a repository flag that triggers
 * logout. Badges on the chat and door-to-door items show Intercom's unread count and a textless
 * marker fed by a local broadcast received between onStart and onStop. A payment-setting flag
 * pushes a settings URL into the earning report fragment, or null for business payment users.
 */
package com.talmetec.driver.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.fragment.ScheduleFragment;
import com.talmetec.driver.fragment.dtd.DoorToDoorFragment;
import com.talmetec.driver.fragment.earningReport.EarningReportFragment;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.service.LocationService;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.BottomNavigationViewHelper;
import com.talmetec.driver.util.ktext.UtilsExtKt;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.intercom.android.sdk.Intercom;

import javax.inject.Inject;

public class HomeActivity extends SendMessageActivity {

  /**
   * Four spaces give the badge a size without a visible number. Because the length is 4, not under
   * 2, setBadgeText applies the narrower dimen_3 side padding.
   */
  public static final String NON_NUMBERED_BADGE_VALUE = "    ";
  /**
   * Positions of the bottom-bar items that get a badge view. Each badge's TextView carries its
   * position as an Integer tag, and findViewWithTag later matches it through equals on the
   * autoboxed int.
   */
  private static final int TAG_DOOR_TO_DOOR = 0;
  private static final int TAG_CHAT = 3;
  @BindView(R.id.bottom_bar)
  BottomNavigationView bottomBar;
  @BindView(R.id.ll_main)
  LinearLayout llMain;
  @Inject
  AnalyticsManager analyticsManager;
  @Inject
  Repository repository;
  @Inject
  UserRepository userRepository;
  /**
   * Remembers the last content tab so that tapping chat can restore it; it starts at door to door.
   */
  private int lastSelectionBottomBarId = R.id.item_door_to_door;
  private DoorToDoorFragment doorToDoorFragment;
  private EarningReportFragment earningReportFragment;
  private ScheduleFragment scheduleFragment;
  /**
   * Kept in a field so onDestroy can remove the same instance from the forever-observed LiveData.
   */
  private Observer<Void> observerForLogOut;

  /**
   * Receives only "ACTION_DOOR_TO_DOOR_BADGE", per the filter set in onStart. A true extra is
   * turned to false while that tab is selected, so the badge only appears when another tab is
   * showing.
   */
  private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A switch on a null String would throw NullPointerException, hence this guard.
      if (intent == null || intent.getAction() == null) {
        return;
      }
      String action = intent.getAction();
      switch (action) {
        case "ACTION_DOOR_TO_DOOR_BADGE":
          boolean isBadgeVisible = intent.getBooleanExtra("ACTION_DOOR_TO_DOOR_BADGE_VISIBILE_EXTRA", false);
          if (isBadgeVisible && bottomBar.getSelectedItemId() == R.id.item_door_to_door) {
            isBadgeVisible = false;
          }
          setDoorToDoorBadgeVisible(isBadgeVisible);
          break;
        default:
      }
    }
  };
  private HomeViewModel homeViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Inject fields. setFragments and the logout observer read repository and
    // userRepository, so injection must come before them.
    TalmetecApplication.getInstance().getAppComponent().inject(this);
    setContentView(R.layout.activity_home);
    // Binds bottomBar and llMain after the layout is set; settingBottomBar and getRootView rely on
    // them.
    ButterKnife.bind(this);
    homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

    setFragments();
    settingBottomBar();

    // Runs on a logout signal. It stops the location service, logs Intercom out and registers an
    // unidentified user, then opens SignInActivity in a new, cleared task and finishes this
    // activity.
    observerForLogOut = v -> {
      stopService(new Intent(HomeActivity.this, LocationService.class));
      Intercom.client().logout();
      Intercom.client().registerUnidentifiedUser();
      Intent intent = new Intent(HomeActivity.this, SignInActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    };
    // observeForever keeps delivering even while the activity is stopped, unlike lifecycle-bound
    // observe. The observer is removed in onDestroy.
    repository.getShowLoginScreen().observeForever(observerForLogOut);
    bindViewModel();
  }

  @Override
  View getRootView() {
    return llMain;
  }

  @Override
  protected void onStart() {
    super.onStart();
    IntentFilter filter = new IntentFilter("ACTION_DOOR_TO_DOOR_BADGE");
    // Registered only while the activity is started, so a badge broadcast sent while it is stopped
    // is not received.
    LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
  }

  @Override
  protected void onStop() {
    super.onStop();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
  }

  private void bindViewModel() {
    // The value is turned into text using the app resources. The observer is bound to this
    // activity's lifecycle, so a bar only appears while it is started.
    homeViewModel.getSuccessMessage().observe(this, value -> showSuccessNotificationBar(UtilsExtKt.stringValue(value, getResources())));
  }

  private void setFragments() {
    // Fragments are taken from the layout by id and cast to their concrete types.
    doorToDoorFragment = (DoorToDoorFragment) getSupportFragmentManager().findFragmentById(R.id.frag_door_to_door);
    earningReportFragment = (EarningReportFragment) getSupportFragmentManager().findFragmentById(R.id.frag_earning_report);
    scheduleFragment = (ScheduleFragment) getSupportFragmentManager().findFragmentById(R.id.frag_schedule);

    // All three fragments start hidden. The delayed selection of door to door in settingBottomBar
    // then shows the first one.
    showFragment(doorToDoorFragment, false);
    showFragment(earningReportFragment, false);
    showFragment(scheduleFragment, false);
    Observer<Boolean> observer = checked -> {
      // Only true acts; null and false are ignored. Business payment users get a null URL without
      // any request. Other users fetch the payment settings and pass the response on unless it is
      // null.
      if (checked != null && checked) {
        if (userRepository.getUser() != null && userRepository.getUser().isBusinessPaymentType() ) {
          if(earningReportFragment != null) {
            earningReportFragment.updatePaymentSettingsUrl(null);
          }
        } else {
          userRepository.getPaymentSettings()
              .then(response -> {
                if (response == null) {
                  return null;
                }
                if(earningReportFragment != null) {
                  earningReportFragment.updatePaymentSettingsUrl(response);
                }
                return response;
              })
              .fail((ThrowableCallback<VolleyError, Object>) errorResponse -> {
                showErrorNotificationBar(errorResponse.getMessage());
                return errorResponse;
              });
        }
      }
    };
    // Bound to this activity, so it runs once started, when the fragments have their views.
    repository.getIsCheckPaymentSetting().observe(this, observer);
  }

  private void settingBottomBar() {
    BottomNavigationViewHelper.disableShiftMode(bottomBar);
    // The bar's first child is cast to the menu view, whose children are the individual item
    // views.
    BottomNavigationMenuView menu = (BottomNavigationMenuView) bottomBar.getChildAt(0);
    if (menu != null) {
      for (int i = 0; i < menu.getChildCount(); i++) {
        BottomNavigationItemView itemView = (BottomNavigationItemView) menu.getChildAt(i);
        // Removes the padding from each item's large label if that label is a TextView.
        View titleView = itemView.findViewById(R.id.navigation_bar_item_large_label_view);
        if (titleView instanceof TextView) {
          TextView titleTextView = (TextView) titleView;
          titleTextView.setPadding(0, 0, 0, 0);
        }
        // Badge views are added only at positions 0 and 3. For example, the item at index 3 gets a
        // badge whose TextView has tag 3, which showUnreadBadge later finds.
        if (i == TAG_CHAT || i == TAG_DOOR_TO_DOOR) {
          View viewBadge = LayoutInflater.from(this).inflate(R.layout.view_badge, menu, false);
          viewBadge.findViewById(R.id.tv_chat_badge).setTag(i);
          itemView.addView(viewBadge);
        }
      }
    }
    bottomBar.setOnNavigationItemSelectedListener(item -> {
      switch (item.getItemId()) {
        // The chat item opens Intercom's messenger, and 100 ms later reselects the last content
        // tab, which runs that tab's branch here again.
        case R.id.item_chat:
          analyticsManager.pageViewed("help tab", null);
          Intercom.client().displayMessenger();
          new Handler().postDelayed(() -> bottomBar.setSelectedItemId(lastSelectionBottomBarId), 100);
          break;
        case R.id.item_door_to_door:
          analyticsManager.pageViewed("door to door", null);
          showFragment(doorToDoorFragment, true);
          showFragment(earningReportFragment, false);
          showFragment(scheduleFragment, false);
          // Switching to door to door hides its badge and stops both other fragments' refresh
          // timers.
          setDoorToDoorBadgeVisible(false);
          scheduleFragment.stopRefreshTimer();
          earningReportFragment.stopRefreshTimer();
          lastSelectionBottomBarId = R.id.item_door_to_door;
          break;
        case R.id.item_earning_report:
          analyticsManager.pageViewed("earning report", null);
          showFragment(doorToDoorFragment, false);
          showFragment(earningReportFragment, true);
          showFragment(scheduleFragment, false);

          scheduleFragment.stopRefreshTimer();

          // Only the visible fragment keeps a refresh timer running, and its data is also
          // refreshed immediately.
          earningReportFragment.scheduleRefreshTimer();
          earningReportFragment.refreshAllData();
          lastSelectionBottomBarId = R.id.item_earning_report;
          break;
        case R.id.item_schedule:
          analyticsManager.pageViewed("schedule page", null);
          showFragment(doorToDoorFragment, false);
          showFragment(earningReportFragment, false);
          showFragment(scheduleFragment, true);

          scheduleFragment.scheduleRefreshTimer();
          scheduleFragment.refreshAllData();

          earningReportFragment.stopRefreshTimer();
          lastSelectionBottomBarId = R.id.item_schedule;
          break;
      }
      return true;
    });
    // Delayed by 100 ms. The selection fires the listener above, which shows the door-to-door
    // fragment.
    new Handler().postDelayed(() -> bottomBar.setSelectedItemId(R.id.item_door_to_door), 100);
    // Intercom updates the chat badge as the unread count changes; the null check skips updates
    // once bottomBar is gone.
    Intercom.client().addUnreadConversationCountListener(unreadCount -> {
      if (bottomBar == null) {
        return;
      }
      showUnreadBadge(unreadCount);
    });
    // Shows the current count right away instead of waiting for the first change.
    showUnreadBadge(Intercom.client().getUnreadConversationCount());
  }

  private void showFragment(Fragment fragment, boolean isVisible) {
    if (isVisible) {
      // commitAllowingStateLoss lets the show or hide commit even after the activity's state has
      // been saved; such a change may not be restored later.
      getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    } else {
      getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
  }

  private void showUnreadBadge(int unreadCount) {
    TextView tvBadge = (TextView) bottomBar.findViewWithTag(TAG_CHAT);
    if (tvBadge == null) {
      return;
    }
    // Zero or negative counts hide the badge. For example, 7 shows "7" with dimen_5 side padding,
    // and 12 shows "12" with dimen_3.
    if (unreadCount <= 0) {
      tvBadge.setVisibility(View.GONE);
    } else {
      tvBadge.setVisibility(View.VISIBLE);
      setBadgeText(tvBadge, String.valueOf(unreadCount));
    }
  }

  private void setBadgeText(TextView tvBadge, String value) {
    tvBadge.setText(value);
    // A single character gets the wider dimen_5 side padding; longer text gets dimen_3.
    int spacingHorizontal = value.length() < 2 ? R.dimen.dimen_5 : R.dimen.dimen_3;
    spacingHorizontal = getResources().getDimensionPixelOffset(spacingHorizontal);
    int spacingVertical = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
    tvBadge.setPadding(spacingHorizontal, spacingVertical, spacingHorizontal, spacingVertical);
  }

  private void setDoorToDoorBadgeVisible(boolean isVisible) {
    TextView tvBadge = (TextView) bottomBar.findViewWithTag(TAG_DOOR_TO_DOOR);
    if (tvBadge == null) {
      return;
    }
    tvBadge.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    // The text is always the blank value, so the side padding here is always dimen_3.
    setBadgeText(tvBadge, NON_NUMBERED_BADGE_VALUE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    repository.getShowLoginScreen().removeObserver(observerForLogOut);
  }
}
