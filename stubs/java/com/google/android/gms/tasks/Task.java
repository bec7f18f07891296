// Stand-in for Google Play services' Task (com.google.android.gms.tasks), which can't be had here: the outcome of a
// call, here always complete when handed out (a result or an exception; never cancelled). Listeners run on the main
// thread, or on the given executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(Task::runOnMainThread, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            runOnMainThread(() -> listener.onFailure(exception));
        }
        return this;
    }

    /** These tasks are never cancelled, so the listener is never called. */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }

    private static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
