/*
 * Promise body, given the fulfil and reject hooks to call.
 */
package com.talmetec.driver.promise;

import com.android.volley.VolleyError;

public interface Resolvable<R> {
    void onResult(Callback<R, Object> onFullfill, Callback<VolleyError, Object> onReject);
}
