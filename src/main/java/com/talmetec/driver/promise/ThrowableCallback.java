/*
 * Single-argument function used for then and fail handlers on a promise.
 */
package com.talmetec.driver.promise;

public interface ThrowableCallback<P, R> extends Function<P, R> {
    R apply(P arg);
}
