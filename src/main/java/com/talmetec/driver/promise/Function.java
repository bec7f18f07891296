/*
 * Empty marker supertype shared by Callback and ThrowableCallback.
 */
package com.talmetec.driver.promise;

public interface Function<P, R> {

}
