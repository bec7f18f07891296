/*
 * Drives Promise chains with no looper idling, so the assertions right after each resolve or
 * reject show that callbacks have already run on the calling thread. The tests cover passing
 * values along, waiting on a returned promise, skipping to the failure handler, and combining
 * promises with all().
 */
package com.talmetec.driver.promise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The promise chains that every repository call rests on. */
@RunWith(RobolectricTestRunner.class)
public class PromiseTest {

    @Test
    public void thenPassesEachResultOnAndWaitsForAReturnedPromise() {
        Promise later = new Promise();
        List<Object> seen = new ArrayList<>();
        new Promise((ok, fail) -> ok.apply(1))
                .then(value -> (Integer) value + 1)
                .then(value -> {
                    seen.add(value);
                    return later;
                })
                .then(value -> seen.add(value));
        // The last then has not run, because the second returned `later`, which is still
        // unsettled, and the chain waits for it.
        assertEquals(List.of(2), seen);

        later.resolve("user");
        // The second resolve has no effect: a promise settles once, so "again" never reaches the
        // chain.
        later.resolve("again");
        assertEquals(List.of(2, "user"), seen);

        Promise pending = new Promise();
        List<Object> settled = new ArrayList<>();
        // Promise.when gives a promise that has already resolved, so returning it continues the
        // chain at once with "cached".
        pending.then(value -> Promise.when("cached")).then(value -> settled.add(value));
        pending.resolve(1);
        assertEquals(List.of("cached"), settled);
    }

    @Test
    public void aFailureSkipsLaterThensAndReachesFail() {
        VolleyError error = new VolleyError("offline");
        List<Object> seen = new ArrayList<>();
        new Promise((ok, fail) -> fail.apply(error))
                .then(value -> seen.add("then 1"))
                .then(value -> seen.add("then 2"))
                .fail(e -> seen.add(e));
        // Neither then callback ran, and the handler gets the same VolleyError object.
        assertEquals(List.of(error), seen);

        List<Object> thrown = new ArrayList<>();
        // An exception thrown inside the executor becomes a rejection instead of escaping.
        new Promise((ok, fail) -> { throw new IllegalStateException("boom"); })
                .fail(e -> thrown.add(e));
        assertTrue(thrown.get(0) instanceof IllegalStateException);
    }

    @Test
    public void allKeepsInputOrderAndFailsOnAnyRejection() {
        Promise first = new Promise();
        Promise second = new Promise();
        List<Object> results = new ArrayList<>();
        Promise.all(first, second, "plain").then(values -> results.add(values));
        second.resolve("b");
        // all() waits for every input, so resolving only the second promise produces nothing yet.
        assertTrue(results.isEmpty());
        first.resolve("a");
        // The results follow the argument order rather than the order of resolution, and a plain
        // value such as "plain" passes through unchanged.
        assertArrayEquals(new Object[]{"a", "b", "plain"}, (Object[]) results.get(0));

        Promise failing = new Promise();
        List<Object> errors = new ArrayList<>();
        // The first input never settles, yet the rejection of `failing` reaches the second
        // callback at once.
        Promise.all(new Promise(), failing).then(values -> values, error -> errors.add(error));
        failing.reject("declined");
        assertEquals(List.of("declined"), errors);

        List<Object> ready = new ArrayList<>();
        // With no inputs, all() resolves immediately with an empty array.
        Promise.all().then(values -> ready.add(((Object[]) values).length));
        Promise.all(Promise.when("a"), "b").then(values -> ready.add(List.of((Object[]) values)));
        assertEquals(List.of(0, List.of("a", "b")), ready);
    }
}
