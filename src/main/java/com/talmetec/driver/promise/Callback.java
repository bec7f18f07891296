/*
 * Single-argument function used for the fulfil and reject hooks of a Resolvable.
 */
package com.talmetec.driver.promise;

public interface Callback<P, R> extends Function<P, R> {
    R apply(P arg);
}
