/*
 * Holds a promise's fulfil and reject callbacks, each identity by default; the varargs constructor
 * takes fulfil first and an optional reject second, and rejects an empty list.
 */
package com.talmetec.driver.promise;

public class Handler {

    protected ThrowableCallback onFullfill = (arg) -> arg;
    protected ThrowableCallback onReject = (arg) -> arg;

    public Handler() {}
    public Handler(ThrowableCallback... callbacks) {
        if (callbacks == null || callbacks.length == 0) {
            throw new IllegalArgumentException("need at least on callback");
        }

        this.onFullfill = callbacks[0];
        if (callbacks.length > 1) {
            this.onReject = callbacks[1];
        }
    }

}
