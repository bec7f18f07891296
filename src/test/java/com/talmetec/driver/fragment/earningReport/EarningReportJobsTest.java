/*
 * Robolectric tests that sign a driver in, open HomeActivity, switch to the earnings tab and check
 * the report, balance, payout and payment views against the ApiServer's seeded records. startApi
 * restarts the server before each test, and openEarnings must run next, because it fills
 * controller, home and the two bindings that every other helper reads. Tests change server data by
 * editing api.db inside synchronized (api) blocks. Screen reads go through rows, texts and shown,
 * which lay out the list or flush pending bindings first. Expected dates come from day and pick,
 * which count back from today, so the expected strings follow the clock.
 */
package com.talmetec.driver.fragment.earningReport;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.activity.HomeActivity;
import com.talmetec.driver.databinding.FragmentEarningReportBinding;
import com.talmetec.driver.databinding.LiEarningReportHeaderBinding;
import com.talmetec.driver.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubs.api.ApiServer;

/** The earnings tab's jobs, as a signed-in driver does them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarningReportJobsTest {
    private ApiServer api;
    /**
     * Kept so a test can pause, stop and restart the activity around leaving the app.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private FragmentEarningReportBinding b;
    /**
     * Binding of the first child of b.ctlHeader, which holds the date fields and totals; null
     * until openEarnings runs.
     */
    private LiEarningReportHeaderBinding header;

    @Before
    public void startApi() {
        api = TestApi.restart();
    }

    @Test
    public void theReportShowsTotalsAndOneRowADay() {
        openEarnings("driver@example.com", "password1");
        pick(header.tvFrom, 6);
        // The seeded activity falls on days 1 and 3 back, so a start 6 days back gives two day
        // rows.
        awaitRows(2);

        // $12.00 is base $6.00 plus tips $2.50 plus adjustments $3.50, the adjustments being day
        // 1's $2.00 review bonus and day 3's $1.50 long wait; hours 7.5 and miles 33.5 add the
        // days' 4.5 + 3.0 and 21.40 + 12.10.
        assertEquals("Total earnings: $12.00", header.tvTotalEarnings.getText().toString());
        assertEquals("$6.00", header.tvBaseValue.getText().toString());
        assertEquals("$2.50", header.tvTipsValue.getText().toString());
        assertEquals("$3.50", header.tvAdjustmentsValue.getText().toString());
        assertEquals("1", header.tvTotalOrderCountValue.getText().toString());
        assertEquals("7.5", header.tvTotalOnlineHoursValue.getText().toString());
        assertEquals("33.5 mi", header.tvTotalMileAgeValue.getText().toString());
        assertEquals(List.of(day(1), "0 deliveries • $2.00", day(3), "1 delivery • $10.00 | Payout: $4.00"), texts(b.rvEarningReport));
        assertTrue(b.tvLastUpdated.getText().toString().startsWith("Last refreshed "));

        // A range with a payout and no income lists the payout's day.
        pick(header.tvFrom, 8);
        pick(header.tvTo, 7);
        // Checking for day(6) as well as the count keeps the wait from passing on some other
        // single row.
        TestApi.await(() -> rows(b.rvEarningReport).size() == 1 && texts(b.rvEarningReport).contains(day(6)));
        assertEquals(List.of(day(6), "0 deliveries • $0.00 | Payout: $12.00"), texts(b.rvEarningReport));
    }

    @Test
    public void theRefreshButtonShowsLoadingAndAFailedLoadOffersRetry() {
        openEarnings("driver@example.com", "password1");
        pick(header.tvFrom, 6);
        awaitRows(2);
        JsonObject broken = new JsonObject();
        broken.addProperty("agent_id", "1");
        broken.addProperty("created_at", "not a time");
        // The click, the wait for the loading footer and the insert all happen while holding api's
        // monitor, so the footer is seen loading before the unreadable record exists.
        synchronized (api) {
            b.ivRefresh.performClick();
            TestApi.await(() -> footerShows(R.id.progress_bar));
            api.db.getAsJsonArray("incomes").add(broken);
        }
        TestApi.await(() -> footerShows(R.id.btn_retry));

        synchronized (api) {
            api.db.getAsJsonArray("incomes").remove(broken);
        }
        List<View> rows = rows(b.rvEarningReport);
        // The retry button sits in the footer, the last laid-out row; with the bad record removed,
        // retrying brings back the two day rows.
        rows.get(rows.size() - 1).findViewById(R.id.btn_retry).performClick();
        awaitRows(2);
    }

    @Test
    public void theReportRefreshesEvery60SecondsOnlyWhileTheTabShows() {
        openEarnings("driver@example.com", "password1");
        TestApi.await(() -> shown(b.tvAvailableBalance).equals("$12.00"));
        // A condition that never holds turns this into a fixed pause bounded by the second
        // argument, letting earlier loads finish.
        TestApi.await(() -> false, 500);
        payOut(5);
        // After payOut(5) the server balance is $7.00, but at 59 seconds no refresh has run; the
        // next second reaches the 60-second mark.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("$12.00", shown(b.tvAvailableBalance));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tab is left while that refresh still loads: its answer starts no new timer.
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.item_door_to_door);
        TestApi.await(() -> shown(b.tvAvailableBalance).equals("$7.00"));
        TestApi.await(() -> false, 500);
        payOut(7);
        // payOut(7) would bring the balance to $0.00; it still reads $7.00 after 61 more seconds,
        // so no refresh runs once the tab is left.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestApi.await(() -> false, 300);
        assertEquals("$7.00", shown(b.tvAvailableBalance));
    }

    @Test
    public void theDatePickersKeepTheRangeInBoundsAndRejectMoreThan7Days() {
        openEarnings("driver@example.com", "password1");
        header.tvFrom.performClick();
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar first = Calendar.getInstance();
        // The start picker's lower bound is 1 October 2017 and its upper bound is today, compared
        // as formatted dates.
        first.setTimeInMillis(start.getDatePicker().getMinDate());
        assertEquals(List.of(2017, Calendar.OCTOBER, 1), List.of(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH)));
        assertEquals(DateUtil.formattedDateString(new Date()), DateUtil.formattedDateString(new Date(start.getDatePicker().getMaxDate())));
        start.dismiss();

        // A start 8 days back, with the end date unchanged, spans more than 7 days, so the warning
        // shows and no rows load.
        pick(header.tvFrom, 8);
        TestApi.await(() -> false, 500);
        assertTrue(shows(home.getWindow().getDecorView(), "Please select dates at most 7 days apart"));
        assertEquals(0, rows(b.rvEarningReport).size());

        pick(header.tvFrom, 7);
        header.tvTo.performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Once a start is chosen, the end picker cannot go before it.
        assertEquals(DateUtil.formattedDateString(new Date(end.getDatePicker().getMinDate())), day(7));
        end.dismiss();
        awaitRows(2);
    }

    @Test
    public void tappingADayShowsItsPayoutsAdjustmentsAndOrders() {
        openEarnings("driver@example.com", "password1");
        pick(header.tvFrom, 6);
        awaitRows(2);

        // Row 1 is day 3: its $10.00 is base $6.00 + tips $2.50 + the $1.50 long wait under order
        // 0901, with the failed $4.00 payout listed first.
        List<String> day3 = dayDetail(1);
        assertEquals(List.of(day(3), "1 delivery • 4.5 Hrs • 21.40 miles • $10.00", "Payout", "instant payout failed", "$4.00",
                "0901", "$10.00", "Base", "$6.00", "Tips", "$2.50", "Long Wait", "$1.50"), day3);
        // Row 0 is day 1, with no orders and only the $2.00 review bonus.
        assertEquals(List.of(day(1), "0 deliveries • 3.0 Hrs • 12.10 miles • $2.00", "Adjustments", "Review bonus", "$2.00"), dayDetail(0));
    }

    @Test
    public void anOrderWithOnlyATipIsListedButNotCounted() {
        JsonObject tip = new JsonObject();
        tip.addProperty("agent_id", "1");
        tip.addProperty("type", "Tips");
        tip.addProperty("amount", 1.0);
        tip.addProperty("order", "0902");
        // Dated one day back and cut to whole seconds, so it falls in the day-1 row.
        tip.addProperty("created_at", Instant.now().minus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        synchronized (api) {
            api.db.getAsJsonArray("incomes").add(tip);
        }
        openEarnings("driver@example.com", "password1");
        pick(header.tvFrom, 6);
        awaitRows(2);

        // The tip raises day 1 from $2.00 to $3.00 while its delivery count stays 0.
        assertEquals(List.of(day(1), "0 deliveries • $3.00"), texts(rows(b.rvEarningReport).get(0)));
        // Indexes 0 to 4 hold the day label, the summary line and the review-bonus adjustment, so
        // 5 to 8 are the tip's order block.
        assertEquals(List.of("0902", "$1.00", "Tips", "$1.00"), dayDetail(0).subList(5, 9));
    }

    @Test
    public void balanceLastPayoutAndQuarterlyHoursShowWithTheirInfo() {
        openEarnings("driver@example.com", "password1");
        TestApi.await(() -> shown(b.tvTotalEngagedHoursLabel).startsWith("Engaged hours"));
        LocalDate today = LocalDate.now();
        // Engaged hours count only days in the current year and quarter: 4.5 from three days back
        // and 3 from yesterday, so near the start of a quarter the expected value can be 3.0 or
        // 0.0.
        double hours = (inQuarter(today.minusDays(3)) ? 4.5 : 0) + (inQuarter(today.minusDays(1)) ? 3 : 0);
        assertEquals(String.valueOf(hours), shown(b.tvTotalEngagedHoursData));
        assertEquals("$12.00", shown(b.tvAvailableBalance));
        assertEquals("Payout failed: $4.00 on " + day(4), shown(b.tvLastPayout));
        // The payment-info line is hidden for this driver and shown for the business-payment
        // driver in the next test.
        assertEquals(View.GONE, b.tvPaymentInfo.getVisibility());

        b.ibTotalHoursInfo.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Engaged hours count the time from accepting an order until it is delivered.",
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aBusinessPaymentDriverSeesTheBusinessInfoAndNoHours() {
        openEarnings("fleet@example.com", "password2");
        TestApi.await(() -> shown(b.tvPaymentInfo).equals("Payments go to Quick Wheels LLC"));
        assertEquals(View.VISIBLE, b.tvPaymentInfo.getVisibility());
        // Both the engaged-hours block and constraintLayout2 are hidden for this driver.
        assertEquals(View.GONE, b.engagedHoursLayout.getVisibility());
        assertEquals(View.GONE, b.constraintLayout2.getVisibility());
    }

    @Test
    public void aDriverSetsUpPaymentInTheBrowserThenEditsIt() throws Exception {
        synchronized (api) {
            // Removing the first user's _payment_account makes the button offer setup and hides
            // the edit link.
            api.db.getAsJsonArray("users").get(0).getAsJsonObject().remove("_payment_account");
        }
        openEarnings("driver@example.com", "password1");
        TestApi.await(() -> shown(b.btnPaymentSetting).equals("Set up payment method"));
        assertEquals(View.GONE, b.tvEditPaymentMethods.getVisibility());
        b.btnPaymentSetting.performClick();
        String signup = shadowOf(home).getNextStartedActivity().getDataString();
        assertEquals(api.baseUrl() + "payments/signup/1", signup);

        controller.pause().stop();
        // Opening the signup URL from the test takes the browser's place; the activity is stopped
        // and restarted around it, as when the driver leaves for the browser and returns, and the
        // wait after resume expects Transfer payout.
        new URL(signup).openStream().close();
        controller.restart().start().resume();
        TestApi.await(() -> shown(b.btnPaymentSetting).equals("Transfer payout"));
        assertEquals(View.VISIBLE, b.tvEditPaymentMethods.getVisibility());
        b.tvEditPaymentMethods.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith(api.baseUrl() + "payments/login/acct_"));
    }

    @Test
    public void transferringTheBalanceShowsTheResultAndRefreshes() {
        openEarnings("driver@example.com", "password1");
        TestApi.await(() -> shown(b.btnPaymentSetting).equals("Transfer payout"));

        confirmTransfer();
        TestApi.await(() -> resultShown() != null);
        assertEquals(List.of("Payout initiated", "Your balance is on its way to your payout account.", "OK"), texts(resultShown().requireView()));
        // The result is shown in-app, and no browser or other activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Runs the looper 60 ms before waiting for the refreshed balance and the new payout line
        // dated today.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60));
        TestApi.await(() -> shown(b.tvAvailableBalance).equals("$0.00")
                && shown(b.tvLastPayout).equals("Payout requested: $12.00 on " + day(0)));
        // Dismissed and idled, so the next await cannot find the first result under the same tag.
        resultShown().dismiss();
        shadowOf(getMainLooper()).idle();

        confirmTransfer();
        TestApi.await(() -> resultShown() != null);
        assertEquals(List.of("Payout failed", "There is no balance available for payout", "OK"), texts(resultShown().requireView()));
    }

    // ---- the driver's steps

    /** Signs in as HomeActivity's users do, agrees, opens home and then its earnings tab. */
    private void openEarnings(String email, String password) {
        TestApi.signIn(email, password);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Home selects its first tab, so the looper runs 100 ms before the earnings tab is chosen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.item_earning_report);
        shadowOf(getMainLooper()).idle();
        EarningReportFragment fragment = (EarningReportFragment) home.getSupportFragmentManager().findFragmentById(R.id.frag_earning_report);
        b = DataBindingUtil.getBinding(fragment.requireView());
        header = DataBindingUtil.getBinding(b.ctlHeader.getChildAt(0));
    }

    /** Picks the date daysAgo in the picker that the date view opens. */
    private void pick(TextView dateView, int daysAgo) {
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Counts back from the current date, so a daysAgo of 0 is today.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper 60 ms, so work posted after the pick has run before the caller checks
        // the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    private void confirmTransfer() {
        b.btnPaymentSetting.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog fee = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An instant payout has a fee. Continue?", ((TextView) fee.findViewById(android.R.id.message)).getText().toString());
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private DialogFragment resultShown() {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Payout Initiated Result");
    }

    /** Taps the list's row at position and returns the texts of the day's detail, then closes it. */
    private List<String> dayDetail(int position) {
        rows(b.rvEarningReport).get(position).performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment detail = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Daily Report");
        View view = detail.requireView();
        // The dialog's list is laid out by hand, so its rows exist as children when the texts are
        // read.
        layOut((RecyclerView) view.findViewById(R.id.rv_daily_report));
        // Texts are read before dismissal, in depth-first order, which the callers' expected lists
        // follow.
        List<String> texts = texts(view);
        detail.dismiss();
        shadowOf(getMainLooper()).idle();
        return texts;
    }

    /** A payout made elsewhere, which lowers the balance on the server. */
    private void payOut(double amount) {
        JsonObject p = new JsonObject();
        // The id comes from the amount, so payOut(5) and payOut(7) add payouts 905 and 907, and a
        // repeated amount repeats the id.
        p.addProperty("id", 900 + (int) amount);
        p.addProperty("_agent_id", "1");
        p.addProperty("amount", amount);
        p.addProperty("state", "paid");
        // Ten seconds back, in whole seconds, so it is in place before the next refresh.
        p.addProperty("created_at", Instant.now().minusSeconds(10).truncatedTo(ChronoUnit.SECONDS).toString());
        synchronized (api) {
            api.db.getAsJsonArray("payouts").add(p);
        }
    }

    // ---- what the screen shows

    private void awaitRows(int count) {
        // Also waits for the header's base value to leave $0.00, so totals are checked once they
        // have loaded, not only the rows.
        TestApi.await(() -> rows(b.rvEarningReport).size() == count && !shown(header.tvBaseValue).equals("$0.00"));
    }

    private String shown(TextView view) {
        // Pending data-binding changes are flushed first; otherwise the text could still be the
        // last bound value.
        b.executePendingBindings();
        return view.getText().toString();
    }

    /** Whether the list's last row is the paging footer showing the view viewId. */
    private boolean footerShows(int viewId) {
        List<View> rows = rows(b.rvEarningReport);
        // An empty list gives false, and so does a last row that lacks the view or has it hidden.
        View view = rows.isEmpty() ? null : rows.get(rows.size() - 1).findViewById(viewId);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static List<View> rows(RecyclerView list) {
        // Only laid-out children are returned, not the adapter's item count, so the list is
        // measured and laid out first.
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void layOut(View view) {
        // Exact 1080 by 4000 specs give the list room to lay out every row the tests expect.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with all its children, so hidden parts never
        // appear in the texts; empty texts are also left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Formatted with the app's DateUtil, so it matches the dates the screen prints.
        return DateUtil.formattedDateString(c.getTime());
    }

    private static boolean inQuarter(LocalDate day) {
        LocalDate today = LocalDate.now();
        return day.getYear() == today.getYear() && day.get(IsoFields.QUARTER_OF_YEAR) == today.get(IsoFields.QUARTER_OF_YEAR);
    }
}
