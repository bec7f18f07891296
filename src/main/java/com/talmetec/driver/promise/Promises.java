package com.talmetec.driver.promise;

/**
 * Backs Promise.all: it fills a result array in input order and fulfils when every promise in it
 * has fulfilled.
 */
class Promises {

    /**
     * Starts at one for the loop below, so a promise that has already fulfilled cannot complete the
     * set before every value is in place.
     */
    private int numberOfPromises = 1;

    protected Promises(Object[] promises, Callback onFullfill, Callback onReject) {
        Object[] values = new Object[promises.length];
        // Counting first lets each completion know when it is the last one.
        for (Object promise : promises) {
            if (promise instanceof Promise) {
                numberOfPromises++;
            }
        }

        for (int i = 0; i < promises.length; i++) {
            Object promise = promises[i];

            if (promise instanceof Promise) {
                int finalI = i;
                ((Promise) promise).then(
                        (value) -> {
                            values[finalI] = value;
                            // The last promise to fulfil triggers the result, whatever order they
                            // finish in.
                            if (--numberOfPromises == 0) {
                                onFullfill.apply(values);
                            }
                            return value;
                        }
                ).fail(
                        (error) -> {
                            // The first rejection rejects the whole set; later rejections are
                            // ignored by the settled promise.
                            onReject.apply(error);
                            return error;
                        }
                );
            } else {
                values[i] = promise;
            }
        }

        // The loop's own count ends here; with no promises pending, it fulfils with the values.
        if (--numberOfPromises == 0) {
            onFullfill.apply(values);
        }
    }
}
