/*
 * Promise whose settled value flows through one handler into a next promise, so then and fail
 * build a chain. Only the first resolve or reject counts; the handler runs when the promise
 * settles, or at once if attached afterwards. A handler returning a promise splices it into the
 * chain, and a thrown exception rejects the next promise.
 */
package com.talmetec.driver.promise;

import com.android.volley.VolleyError;

public class Promise<T, E> {

    /**
     * Shared across all promises; each new promise takes the next value as its id.
     */
    private static int id_counter = 0;

    public static final int PENDING = 0;
    public static final int FULL_FILLED = 1;
    public static final int REJECTED = 2;

    private int id = 0;
    /**
     * Set by resolve or reject so only the first outcome counts; status is set separately, when
     * the handler runs.
     */
    private boolean done = false;
    private Object result;
    private Object error;
    private int status = PENDING;
    /**
     * The promise returned by the latest then or fail; calling either again replaces it.
     */
    private Promise nextPromise;
    private Handler handler = new Handler();

    public Promise() {
        id = id_counter++;
    }

    /**
     * The resolvable runs at once. An exception it throws rejects this promise. As with resolve
     * and reject, only its first outcome takes effect.
     */
    public Promise(Resolvable resolvable) {
        this();

        try {
            resolvable.onResult(
                    (o) -> {
                        resolve(o);
                        return o;
                    },
                    (e) -> {
                        reject(e);
                        return e;
                    }
            );
        } catch (Exception e) {
            reject(e);
        }
    }

    public void resolve(Object result) {
        if (done) {
            return;
        }
        done = true;

        onFullfill(result);
    }

    public void reject(Object error) {
        if (done) {
            return;
        }
        done = true;

        onReject(error);
    }

    public boolean isPending() {
        return status == PENDING;
    }

    public boolean isFullfulled() {
        return status == FULL_FILLED;
    }

    public boolean isRejected() {
        return status == REJECTED;
    }

    /**
     * Settles once every promise among the arguments has fulfilled, with an array in argument
     * order where plain values sit unchanged; the first rejection rejects it.
     */
    public static Promise<Object[], VolleyError> all(Object... promises) {
        return new Promise<>((onFullfill, onReject) -> new Promises(promises, onFullfill, onReject));
    }

    /**
     * A promise is returned as is; any other value, null included, comes back in an already
     * fulfilled promise.
     */
    public static Promise when(Object result) {
        if (result instanceof Promise) {
            return (Promise) result;
        }

        return new Promise((onFullfill, onReject) -> {
            onFullfill.apply(result);
        });
    }

    /**
     * Replaces any earlier handler; a promise feeds a single handler and a single next promise.
     */
    public Promise then(ThrowableCallback... callbacks) {
        this.handler = new Handler(callbacks);
        this.nextPromise = new Promise();

        runHandlerIfSettled();

        return this.nextPromise;
    }

    public <R> Promise<R, E> then(ThrowableCallback<? super T, R> callback) {
        return then(new ThrowableCallback[]{callback});
    }

    /**
     * Keeps the current fulfil handler and swaps only the reject one.
     */
    public <R> Promise<R, E> fail(ThrowableCallback<? super E, R> onReject) {
        this.handler.onReject = onReject;
        this.nextPromise = new Promise();

        runHandlerIfSettled();

        return this.nextPromise;
    }

    /**
     * Runs the current handler again on the outcome of a promise that has already settled.
     */
    private void runHandlerIfSettled() {
        if (isFullfulled()) {
            onFullfill(result);
        } else if (isRejected()) {
            onReject(error);
        }
    }

    /**
     * Example: with a handler x -> x + 1, resolving with 2 resolves the next promise with 3; a
     * handler that throws rejects it with the exception instead.
     */
    private void onFullfill(Object result) {
        status = FULL_FILLED;
        this.result = result;
        if (handler != null) {
            try {
                Object promiseResult = handler.onFullfill.apply(result);

                // promise callback chaining
                if (promiseResult != null && promiseResult instanceof Promise) {
                    Promise promise = (Promise) promiseResult;
                    // The returned promise takes over this promise's next link, so once it settles
                    // its default identity handler passes its value down the chain.
                    promise.nextPromise = this.nextPromise;
                    this.nextPromise = promise;
                    // One that has already settled passes its outcome on now.
                    promise.runHandlerIfSettled();
                } else if (nextPromise != null){
                    nextPromise.resolve(promiseResult);
                }
            } catch (Exception e) {
                if (nextPromise != null) {
                    nextPromise.reject(e);
                }
            }
        }
    }

    private void onReject (Object error) {
        status = REJECTED;
        this.error = error;

        if (handler != null) {
            try {
                Object promiseResult = handler.onReject.apply(error);

                // promise callback chaining
                if (promiseResult != null && promiseResult instanceof Promise) {
                    Promise promise = (Promise) promiseResult;
                    promise.nextPromise = this.nextPromise;
                    this.nextPromise = promise;
                    promise.runHandlerIfSettled();
                } else if (nextPromise != null){
                    // A reject handler's non-promise return value rejects the next promise too, so
                    // fail passes an error on rather than recovering from it.
                    nextPromise.reject(promiseResult);
                }
            } catch (Exception e) {
                if (nextPromise != null) {
                    nextPromise.reject(e);
                }
            }
        }
    }

    /**
     * A then handler that returns a promise; the chain goes on with that promise's value.
     */
    public interface ThenCallback<P, R> extends ThrowableCallback<P, Promise<R, ?>> {}
}
