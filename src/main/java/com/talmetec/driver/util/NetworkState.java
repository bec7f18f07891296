/*
 * Describes a paged list's load as a status plus an optional message. The shared constants cover
 * the states that are not errors, while getError makes a new state per failure with its message.
 * Several constants share the same status and a null message, and equals is not overridden, so
 * code must compare by reference to tell, for example, LOADING_INITIAL from LOADING_MORE.
 */
package com.talmetec.driver.util;

import com.android.volley.VolleyError;

/**
 * Loading state of a paged list, shown by its footer row.
 */
public class NetworkState {
    public enum Status {
        LOADING,
        SUCCESS,
        FAILED
    }

    public static final NetworkState LOADING_INITIAL = new NetworkState(Status.LOADING, null);
    public static final NetworkState LOADING_MORE = new NetworkState(Status.LOADING, null);
    public static final NetworkState INITIAL_LOADED = new NetworkState(Status.SUCCESS, null);
    public static final NetworkState MORE_LOADED = new NetworkState(Status.SUCCESS, null);
    public static final NetworkState EMPTY = new NetworkState(Status.SUCCESS, null);

    private final Status status;
    private final String message;

    private NetworkState(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public static NetworkState getError(String message) {
        return new NetworkState(Status.FAILED, message);
    }

    /**
     * A VolleyError is turned into the server's user-facing message. Any other exception uses its
     * own getMessage, which can be null.
     */
    public static NetworkState getError(Exception exception) {
        return getError(exception instanceof VolleyError
                ? APIErrorUtils.getMessageForVolleyError((VolleyError) exception)
                : exception.getMessage());
    }

    /**
     * True for both LOADING_INITIAL and LOADING_MORE.
     */
    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
