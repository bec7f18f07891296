package com.talmetec.driver.api.response;

import com.talmetec.driver.model.Payout;

import java.util.ArrayList;

/**
 * Wraps a list of payouts; when none was given, the getter returns a fresh empty list, so callers
 * can iterate without a null check.
 */
public class PayoutResponse {

    private final ArrayList<Payout> payouts;

    public PayoutResponse(ArrayList<Payout> payouts) {
        this.payouts = payouts;
    }

    public ArrayList<Payout> getPayouts() {
        if (payouts == null) {
            return new ArrayList<>();
        }
        return payouts;
    }
}
