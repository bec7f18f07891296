/*
 * Models a payout read as a JSON:API resource, holding its state, dates and type as raw strings
 * and its amount as a BigDecimal. getPayoutState turns the raw state into the PayoutState enum.
 * The three display methods build text from that enum, from dates parsed and formatted through
 * DateUtil, and from string resources fetched via the application context. When that context is
 * null, the status methods return an empty string and the title returns only the date. equals and
 * hashCode use the same set of values.
 */
package com.talmetec.driver.model;

import android.content.Context;
import android.text.TextUtils;

import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.util.DateUtil;
import com.github.jasminb.jsonapi.annotations.Type;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

@SuppressWarnings("unused")
@Type("payout")
public class Payout extends BaseModel {

    /**
     * Compared in equals and hashCode; the display methods here do not read it.
     */
    private String currency;
    /**
     * When non-empty it takes priority over created_at in
     * payoutEstimatedArrivalOrCompletedDateString.
     */
    private String estimated_arrival;
    private BigDecimal amount;
    private String public_note;
    private String created_at;
    private String payout_type;

    /**
     * Raw state text as received; the display methods read it only through getPayoutState, which
     * accepts any casing and unknown values.
     */
    private String state;


    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPublic_note() {
        return public_note;
    }

    public void setPublic_note(String public_note) {
        this.public_note = public_note;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEstimated_arrival() {
        return estimated_arrival;
    }

    public void setEstimated_arrival(String estimated_arrival) {
        this.estimated_arrival = estimated_arrival;
    }

    public String getPayout_type() {
        return payout_type;
    }

    public void setPayout_type(String payout_type) {
        this.payout_type = payout_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Maps state case-insensitively: in_transit to IN_PROGRESS, paid to PAID, pending to PENDING,
     * and null, empty, failed or any other text to FAILED. Example: "PAID" lowercases to "paid"
     * and yields PAID.
     */
    public PayoutState getPayoutState() {

        if (TextUtils.isEmpty(state)) return PayoutState.FAILED;

        switch (state.toLowerCase()) {
            case "in_transit":
                return PayoutState.IN_PROGRESS;

            case "paid":
                return PayoutState.PAID;

            case "pending":
                return PayoutState.PENDING;

            // failed and unknown states
            case "failed":
            default:
                return PayoutState.FAILED;

        }

    }

    /**
     * Formats created_at through DateUtil and appends the earnings label to give "<date> <label>";
     * with no context it returns the date text alone.
     */
    public String formattedCreatedDateStringTitle() {
        Context c = TalmetecApplication.getInstance().getApplicationContext();
        String dateStr = DateUtil.formattedDateString(DateUtil.getDateFromString(getCreated_at()));

        if (c != null) {
            return String.format(Locale.US, "%s %s", dateStr, c.getString(R.string.txt_earnings));
        }

        return dateStr;
    }

    /**
     * Checks three cases in order. If estimated_arrival is set, it returns the estimated-arrival
     * label plus that date. If created_at is empty or the state is FAILED, it returns the
     * completed label alone. Otherwise it returns the completed label plus the created date. A
     * failed payout that still has an estimated arrival gets the first form, because that check
     * runs first.
     */
    public String payoutEstimatedArrivalOrCompletedDateString() {
        Context c = TalmetecApplication.getInstance().getApplicationContext();
        if (c == null) return "";

        if (!TextUtils.isEmpty(estimated_arrival)) return String.format(Locale.US, "%s %s",
                c.getString(R.string.txt_estimated_arrival),
                DateUtil.formattedDateString(DateUtil.getDateFromString(estimated_arrival)));

        if (TextUtils.isEmpty(getCreated_at()) || getPayoutState() == PayoutState.FAILED)
            return c.getString(R.string.txt_completed);

        return String.format(Locale.US, "%s %s",
                c.getString(R.string.txt_completed),
                DateUtil.formattedDateString(DateUtil.getDateFromString(getCreated_at())));

    }

    /**
     * Builds "<payout_type> <payout label> <status label>", choosing the status resource from
     * getPayoutState; the switch covers every enum value, so resourceId is always replaced before
     * it is used.
     */
    public String payoutStatusString() {
        Context c = TalmetecApplication.getInstance().getApplicationContext();
        if (c == null) return "";

        int resourceId = -1;
        switch (getPayoutState()) {

            case PENDING:
                resourceId = R.string.txt_pending;
                break;
            case FAILED:
                resourceId = R.string.txt_failed;
                break;
            case PAID:
                resourceId = R.string.txt_paid;
                break;
            case IN_PROGRESS:
                resourceId = R.string.txt_in_progress;
                break;
        }


        return String.format(Locale.US, "%s %s %s", payout_type, c.getString(R.string.txt_payout), c.getString(resourceId));
    }

    /**
     * PENDING and IN_PROGRESS share the requested label. The amount goes through %.2f, which
     * rounds a BigDecimal half-up and adds no grouping, so 1389.147 becomes $1389.15.
     */
    public String lastPayoutStatusString() {
        // Last payout: $1,389.15 on June 27
        Context c = TalmetecApplication.getInstance().getApplicationContext();
        if (c == null) return "";


        int resourceId = -1;
        switch (getPayoutState()) {
            case PENDING:
            case IN_PROGRESS:
                resourceId = R.string.txt_payout_requested;
                break;
            case PAID:
                resourceId = R.string.txt_last_payout;
                break;
            case FAILED:
                resourceId = R.string.txt_payout_failed;
                break;
        }

        return String.format(Locale.US, "%s $%.2f %s %s",
                c.getString(resourceId),
                getAmount(),
                c.getString(R.string.txt_on),
                DateUtil.formattedDateString(DateUtil.getDateFromString(getCreated_at())));


    }

    /**
     * Equal only to an object of exactly the same class that also passes BaseModel's equals and
     * matches id and every field listed here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        if (!super.equals(o))
            return false;

        final Payout payout = (Payout) o;
        return Objects.equals(this.id, payout.id)
                && Objects.equals(this.getAmount(), payout.getAmount())
                && Objects.equals(this.getCreated_at(), payout.getCreated_at())
                && Objects.equals(this.getPublic_note(), payout.getPublic_note())
                && Objects.equals(this.currency, payout.currency)
                && Objects.equals(this.estimated_arrival, payout.estimated_arrival)
                && Objects.equals(this.payout_type, payout.payout_type)
                && Objects.equals(this.state, payout.state);
    }

    /**
     * Hashes the same values that equals compares, so equal payouts get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id,
                getAmount(), getCreated_at(), getPublic_note(),
                currency, estimated_arrival,
                payout_type, state);
    }

    /**
     * Display-level states; FAILED also covers missing and unrecognized state text.
     */
    public enum PayoutState {
        PENDING,
        IN_PROGRESS,
        PAID,
        FAILED
    }
}
