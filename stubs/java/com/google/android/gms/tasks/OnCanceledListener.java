// Stand-in for Google Play services' cancellation listener of a Task (see Task.java).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
