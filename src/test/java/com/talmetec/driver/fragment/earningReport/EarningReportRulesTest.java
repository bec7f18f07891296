/*
 * Checks the earnings rules by calling EarningReportHeaderViewModel, Payout and the income-type
 * lookup directly and comparing the text they produce with fixed strings. The header publishes its
 * results as LiveData, so each one is read through value(), which observes it and drains the
 * Robolectric main looper before taking the latest value. No server or screen is involved, so
 * every check depends only on its inputs.
 */
package com.talmetec.driver.fragment.earningReport;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;

import com.talmetec.driver.model.DriverHour;
import com.talmetec.driver.model.EarningReportSummary;
import com.talmetec.driver.model.MileAge;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rules the earnings jobs rest on: the range check, the header's totals and the payout status strings. */
@RunWith(RobolectricTestRunner.class)
public class EarningReportRulesTest {
    private static final String SEVEN_DAYS = "Please select dates at most 7 days apart";

    @Test
    public void aRangeNeedsBothDatesAtMost7DaysApartEitherWay() {
        EarningReportHeaderViewModel header = new EarningReportHeaderViewModel();
        Date end = new Date();
        long week = TimeUnit.DAYS.toMillis(7);
        assertEquals("Please select a start date", header.checkDateSelection(null, end));
        assertEquals("Please select an end date", header.checkDateSelection(end, null));
        // A gap of exactly 7 days gives the empty string, meaning no error, so the bound is
        // inclusive; one millisecond more gives the error.
        assertEquals("", header.checkDateSelection(new Date(end.getTime() - week), end));
        assertEquals(SEVEN_DAYS, header.checkDateSelection(new Date(end.getTime() - week - 1), end));
        // A start a week plus 1 ms after the end gives the same message, so the gap is measured in
        // either direction rather than only forward.
        assertEquals(SEVEN_DAYS, header.checkDateSelection(new Date(end.getTime() + week + 1), end));
    }

    @Test
    public void theHeaderAddsEveryAdjustmentIntoTheTotalAndSumsHoursAndMilesExactly() {
        EarningReportHeaderViewModel header = new EarningReportHeaderViewModel();
        // The adjustments come to $4.50 as 5.0 + 1.5 - 2.0, so the negative entry is subtracted.
        // The total is $124.60, which is base 100.00 plus tips 20.10 plus 4.50.
        header.calculateIncomes(new EarningReportSummary("USD", "", 5.0, 2, 1.5, -2.0, "", 100.0, 20.1));
        MileAge a = new MileAge(), c = new MileAge();
        // These are floats, and 0.1f + 0.2f has to print as "0.3 mi" without float noise.
        a.setDistance_driven_miles(0.1f);
        c.setDistance_driven_miles(0.2f);
        // Hours are BigDecimal, so 1.25 + 2.5 must show exactly as 3.75.
        header.calculateTotalHoursAndMileAge(new ArrayList<>(List.of(a, c)),
                new ArrayList<>(List.of(new DriverHour("2024-05-01", new BigDecimal("1.25")), new DriverHour("2024-05-02", new BigDecimal("2.5")))));
        assertEquals(List.of("Total earnings: $124.60", "$100.00", "$20.10", "$4.50", "2", "3.75", "0.3 mi"),
                List.of(value(header.earningsTotalValueString()), value(header.baseTotalValueString()), value(header.tipsTotalValueString()),
                        value(header.adjustmentsTotalValueString()), value(header.orderCountValueString()),
                        value(header.totalOnlineHoursValueString()), value(header.totalMileAgeValueString())));

        // Empty lists must not fail and must give "0" and "0 mi" with no decimals. This also shows
        // that a second call replaces the earlier totals instead of adding to them.
        header.calculateTotalHoursAndMileAge(new ArrayList<>(), new ArrayList<>());
        assertEquals(List.of("0", "0 mi"), List.of(value(header.totalOnlineHoursValueString()), value(header.totalMileAgeValueString())));
    }

    @Test
    public void eachPayoutStateReadsAsItsStatus() {
        // The expected day is built with the same DateUtil parse and format as the payout text, so
        // the assertion hard-codes neither a format nor a time zone.
        String day = DateUtil.formattedDateString(DateUtil.getDateFromString("2024-06-27T15:00:00Z"));
        List<String> status = new ArrayList<>();
        for (String state : new String[] {"paid", "in_transit", "pending", "failed", "cancelled"}) {
            Payout p = new Payout();
            p.setState(state);
            p.setPayout_type("instant");
            p.setAmount(new BigDecimal("1389.15"));
            p.setCreated_at("2024-06-27T15:00:00Z");
            status.add(p.payoutStatusString() + " / " + p.lastPayoutStatusString());
        }
        // "in_transit" reads as "in progress", and like "pending" it gives "Payout requested".
        // "cancelled" reads exactly like "failed".
        assertEquals(List.of(
                "instant payout paid / Last payout: $1389.15 on " + day,
                "instant payout in progress / Payout requested: $1389.15 on " + day,
                "instant payout pending / Payout requested: $1389.15 on " + day,
                "instant payout failed / Payout failed: $1389.15 on " + day,
                "instant payout failed / Payout failed: $1389.15 on " + day), status);
    }

    @Test
    public void incomeTypesAreReadWithoutRegardToCase() {
        // "TIPS" maps to TIP, so case and the plural do not matter. An unknown name such as
        // "bonus", and null, both fall back to OTHER rather than throwing.
        assertEquals(List.of(IncomeType.BASE, IncomeType.TIP, IncomeType.ADJUSTMENT, IncomeType.REVIEW, IncomeType.OTHER, IncomeType.OTHER),
                List.of(IncomeTypeKt.getIncomeType("Base Pay"), IncomeTypeKt.getIncomeType("TIPS"), IncomeTypeKt.getIncomeType("adjustment"),
                        IncomeTypeKt.getIncomeType("Review"), IncomeTypeKt.getIncomeType("bonus"), IncomeTypeKt.getIncomeType(null)));
    }

    private static <T> T value(LiveData<T> data) {
        List<T> seen = new ArrayList<>();
        // If the LiveData already holds a value, observing delivers it. The observer is never
        // removed.
        data.observeForever(seen::add);
        // Idling the main looper runs any posted updates, so the last item in seen is the newest
        // value.
        shadowOf(getMainLooper()).idle();
        // If no value was ever set, seen is empty and this throws IndexOutOfBoundsException.
        return seen.get(seen.size() - 1);
    }
}
