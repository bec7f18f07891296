/*
 * Caches the driver's user info, delivery assignments, pickups grouped by restaurant contact,
 * per-order name labels and decline reasons, and fetches or changes them through Volley requests
 * wrapped in Promises. getAssignments feeds each response through handleAssignments, which
 * rebuilds every derived cache and posts the grouped and sorted lists to LiveData for observers.
 * The query helpers and the local edits in confirmUnconfirmPickup and the order-ref overload of
 * declineDeliveryAssignment read or rewrite those same fields, so they reflect the most recent
 * fetch. The update, complete, contact, accept and time-entry calls only send requests and pass
 * the server reply through, leaving the cache as it is.
 */
package com.talmetec.driver.di;

import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talmetec.driver.api.request.AcceptOrdersRequest;
import com.talmetec.driver.api.request.CompleteAssignmentRequest;
import com.talmetec.driver.api.request.ConfirmUnconfirmPickupRestaurantAssignmentRequest;
import com.talmetec.driver.api.request.ContactAssignmentsRequest;
import com.talmetec.driver.api.request.DeclineDeliveryAssignmentRequest;
import com.talmetec.driver.api.request.GetAssignmentRequest;
import com.talmetec.driver.api.request.GetDeclineReasonsRequest;
import com.talmetec.driver.api.request.GetTripRequest;
import com.talmetec.driver.api.request.GetUserInfoRequest;
import com.talmetec.driver.api.request.TrackAssignmentUpdateEventRequest;
import com.talmetec.driver.api.request.TrackAssignmentUpdateEventType;
import com.talmetec.driver.api.request.UpdateAssignmentsRequest;
import com.talmetec.driver.api.request.UpdateTimeEntriesRequest;
import com.talmetec.driver.api.response.BaseResponse;
import com.talmetec.driver.api.response.UpdateAssignmentResponse;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.model.Assignment;
import com.talmetec.driver.model.DeclineReason;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.model.DeliveryAssignmentDifference;
import com.talmetec.driver.model.InstructionItem;
import com.talmetec.driver.model.RestaurantAssignment;
import com.talmetec.driver.model.Trip;
import com.talmetec.driver.model.User;
import com.talmetec.driver.promise.Callback;
import com.talmetec.driver.promise.Promise;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.util.LocaleManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Singleton;

/**
 * Singleton scope means every injection site shares one set of cached lists and LiveData.
 */
@Singleton
public class AssignmentRepository {

    /**
     * Every request method adds its request to this queue; results come back through the success
     * and error callbacks given to each request.
     */
    private final RequestQueue queue;

    // Cached data
    private User agentInfo;
    /**
     * Pairs of restaurant contact name and that contact's pickups, ordered by newest enable time
     * first; handleAssignments and the order-ref decline replace it as a whole.
     */
    private ArrayList<Map.Entry<String, ArrayList<RestaurantAssignment>>> restaurantEntries = new ArrayList<>();
    private final MutableLiveData<ArrayList<Map.Entry<String, ArrayList<RestaurantAssignment>>>>
            restaurantEntriesLiveData = new MutableLiveData<>();
    /**
     * Deliveries from the last fetch, sorted by sequence; also the baseline that getAssignments
     * and checkDeliveryAssignmentsChanged compare new server lists against.
     */
    private ArrayList<DeliveryAssignment> deliveryAssignments = new ArrayList<>();
    private final MutableLiveData<ArrayList<DeliveryAssignment>> deliveryAssignmentsLiveData = new MutableLiveData<>();
    /**
     * Maps an order ref to a display label of restaurant names and delivery time;
     * handleAssignments rebuilds it.
     */
    private Map<String, String> nameMap = new HashMap<>();
    private List<DeclineReason> declineReasons = new ArrayList<>();

    AssignmentRepository(RequestQueue queue) {
        this.queue = queue;
        // Seeding both LiveData with empty lists gives observers a non-null value before the first
        // fetch finishes; postValue delivers it on the main thread later.
        restaurantEntriesLiveData.postValue(new ArrayList<>());
        deliveryAssignmentsLiveData.postValue(new ArrayList<>());
    }

    public User getAgentInfo() {
        return agentInfo;
    }

    /**
     * Returns the cached list itself, not a copy, so changes made by a caller alter the cache.
     */
    public ArrayList<Map.Entry<String, ArrayList<RestaurantAssignment>>> getRestaurantEntries() {
        return restaurantEntries;
    }

    public MutableLiveData<ArrayList<Map.Entry<String, ArrayList<RestaurantAssignment>>>>
            getRestaurantEntriesLiveData() {
        return restaurantEntriesLiveData;
    }

    public ArrayList<DeliveryAssignment> getDeliveryAssignments() {
        return deliveryAssignments;
    }

    public MutableLiveData<ArrayList<DeliveryAssignment>> getDeliveryAssignmentsLiveData() {
        return deliveryAssignmentsLiveData;
    }

    public Map<String, String> getNameMap() {
        return nameMap;
    }

    public List<DeclineReason> getDeclineReasons() {
        return declineReasons;
    }

    public void setDeclineReasons(List<DeclineReason> declineReasons) {
        this.declineReasons = declineReasons;
    }

    // Methods that use Volley to make the request

    public Promise<DeliveryAssignmentDifference, VolleyError> getAssignmentsInfo() {
        // User info is fetched first so agentInfo is set, then the assignments; the cast is needed
        // because getAssignments returns a raw Promise.
        return (Promise) getUserInfo().then(user -> getAssignments());
    }

    public Promise<User, VolleyError> getUserInfo() {
        return new Promise<User, VolleyError>((resolve, reject) -> {
            GetUserInfoRequest request =
                    new GetUserInfoRequest(
                            user -> {
                                // Stored before resolving, so callbacks chained on this promise
                                // already see the user through getAgentInfo.
                                agentInfo = user;
                                resolve.apply(user);
                            },
                            error -> reject.apply(error));

            queue.add(request);
        });
    }

    /**
     * Resolves with a DeliveryAssignmentDifference between the new server list and the previous
     * cache, after the cache has been rebuilt.
     */
    public Promise getAssignments() {
        return new Promise<DeliveryAssignmentDifference, VolleyError>(
                (resolve, reject) -> {
                    GetAssignmentRequest request =
                            new GetAssignmentRequest(
                                    response -> {
                                        ArrayList<DeliveryAssignment> assignments =
                                                response.getAssignments();
                                        // The difference has to be built before handleAssignments,
                                        // which replaces deliveryAssignments; built afterwards it
                                        // would compare the new list with itself.
                                        DeliveryAssignmentDifference difference =
                                                new DeliveryAssignmentDifference(
                                                        assignments, deliveryAssignments);
                                        handleAssignments(assignments);
                                        resolve.apply(difference);
                                    },
                                    error -> reject.apply(error));

                    queue.add(request);
                });
    }

    /**
     * Sends the same request as getAssignments but only reports how the server list differs from
     * the cache; the cache and LiveData stay unchanged, so repeated calls keep comparing against
     * the last real fetch.
     */
    public Promise<DeliveryAssignmentDifference, VolleyError> checkDeliveryAssignmentsChanged() {
        return new Promise<DeliveryAssignmentDifference, VolleyError>(
                (resolve, reject) -> {
                    GetAssignmentRequest request =
                            new GetAssignmentRequest(
                                    response -> {
                                        ArrayList<DeliveryAssignment> newDeliveryAssignments =
                                                response.getAssignments();

                                        resolve.apply(
                                                new DeliveryAssignmentDifference(
                                                        newDeliveryAssignments,
                                                        deliveryAssignments));
                                    },
                                    reject::apply);

                    queue.add(request);
                });
    }

    /**
     * Rebuilds every derived cache from one server list in a fixed order: copy and group, sort and
     * post, merge items per delivery, then build nameMap. nameMap is built from the sorted
     * deliveryAssignments, so the sort has to come first.
     */
    private void handleAssignments(ArrayList<DeliveryAssignment> assignments) {
        // A null list is treated as empty, which clears every cache and posts empty lists to
        // observers.
        if (assignments == null) {
            assignments = new ArrayList<>();
        }

        // Process & cache the assignments data
        List<RestaurantAssignment> allRestaurantAssignments = new ArrayList<>();
        List<String> allOrderRef = new ArrayList<>();
        Map<String, ArrayList<RestaurantAssignment>> aggregateRestaurantAssignmentMap = new HashMap<>();
        // A copy, so the sort below does not reorder the response's own list, and a
        // DeliveryAssignmentDifference built earlier from the old field keeps its contents.
        deliveryAssignments = new ArrayList<>(assignments);

        for (DeliveryAssignment deliveryAssignment : assignments) {
            allRestaurantAssignments.addAll(deliveryAssignment.getRestaurantAssignments());
            allOrderRef.add(deliveryAssignment.getOrder_ref());
        }

        // Pickups without a contact are left out of the grouping; pickups whose contacts share a
        // name land in one group, even across different orders.
        for (RestaurantAssignment assignment : allRestaurantAssignments) {
            if (assignment.getContact() == null) {
                continue;
            }

            if (aggregateRestaurantAssignmentMap.containsKey(assignment.getContact().getName())) {
                aggregateRestaurantAssignmentMap
                        .get(assignment.getContact().getName())
                        .add(assignment);
            } else {
                ArrayList<RestaurantAssignment> list = new ArrayList<>();
                list.add(assignment);
                aggregateRestaurantAssignmentMap.put(assignment.getContact().getName(), list);
            }
        }
        // HashMap iteration order is arbitrary, so the sort below is what fixes the display order.
        restaurantEntries = new ArrayList<>(aggregateRestaurantAssignmentMap.entrySet());
        Collections.sort(
                restaurantEntries,
                (o1, o2) -> {
                    if (o1 == null) {
                        return 1;
                    } else if (o2 == null) {
                        return -1;
                    }

                    // The negated compare puts the newer one first.
                    Date latest1 = null;
                    Date latest2 = null;

                    // Each group is ranked by the latest non-null enable time among its pickups;
                    // e.g. a group with 10:00 and 11:30 ranks by 11:30 and goes ahead of one whose
                    // latest is 11:00. Groups with no enable times at all go last.
                    for (RestaurantAssignment assignment1 : o1.getValue()) {
                        Date time1 = assignment1.getRestaurantEnableTimeForDriver();
                        if (time1 != null && (latest1 == null || time1.after(latest1))) {
                            latest1 = time1;
                        }
                    }
                    for (RestaurantAssignment assignment2 : o2.getValue()) {
                        Date time2 = assignment2.getRestaurantEnableTimeForDriver();
                        if (time2 != null && (latest2 == null || time2.after(latest2))) {
                            latest2 = time2;
                        }
                    }

                    if (latest1 == null && latest2 == null) return 0;
                    if (latest1 == null) return 1;
                    if (latest2 == null) return -1;
                    return latest1.compareTo(latest2) * (-1);
                });

        restaurantEntriesLiveData.postValue(restaurantEntries);

        Collections.sort(
                deliveryAssignments,
                (o1, o2) -> {
                    // Assignments without a sequence sort after those with one; two of them are
                    // equal.
                    if (o1.getSequence() == null) {
                        return o2.getSequence() == null ? 0 : 1;
                    } else if (o2.getSequence() == null) {
                        return -1;
                    }

                    return o1.getSequence().compareTo(o2.getSequence());
                });

        deliveryAssignmentsLiveData.postValue(deliveryAssignments);

        // For each delivery, merges the items of its pickups under the contact's restaurant name,
        // so two pickups at one restaurant share a list; e.g. items [a] and [b, c] become [a, b,
        // c]. Pickups lacking items or a contact are skipped.
        for (DeliveryAssignment deliveryAssignment : deliveryAssignments) {
            Map<String, ArrayList<InstructionItem>> processedItemsByRestaurants = new HashMap<>();
            List<RestaurantAssignment> assignmentsByDeliveryAssignment =
                    deliveryAssignment.getRestaurantAssignments();

            for (RestaurantAssignment assignment : assignmentsByDeliveryAssignment) {
                if (assignment.getItems() == null || assignment.getContact() == null) continue;

                if (processedItemsByRestaurants.containsKey(
                        assignment.getContactRestaurantName())) {
                    processedItemsByRestaurants
                            .get(assignment.getContactRestaurantName())
                            .addAll(assignment.getItems());
                } else {
                    // Copied so that a later addAll for the same restaurant does not append into
                    // the pickup's own item list.
                    ArrayList<InstructionItem> items = new ArrayList<>(assignment.getItems());
                    processedItemsByRestaurants.put(
                            assignment.getContactRestaurantName(), items);
                }
            }

            // A delivery with nothing to merge keeps whatever itemsByRestaurant it already had.
            if (!processedItemsByRestaurants.isEmpty()) {
                deliveryAssignment.setItemsByRestaurant(processedItemsByRestaurants);
            }
        }

        // A fresh map on each rebuild, so refs missing from the new response drop out of nameMap.
        nameMap = new HashMap<>();

        // allOrderRef repeats a ref if two deliveries share it; the label is then computed again
        // and put overwrites it with the same value.
        for (String orderRef : allOrderRef) {
            if (orderRef == null) continue;

            List<String> nameListForOrder = new ArrayList<>();
            String deliveryTime = "";

            for (DeliveryAssignment assignment : deliveryAssignments) {
                List<RestaurantAssignment> listOfRestaurantAssignment =
                        assignment.getRestaurantAssignments();
                for (RestaurantAssignment restaurantAssignment : listOfRestaurantAssignment) {
                    if (restaurantAssignment.getContact() == null) continue;

                    if (assignment.getOrder_ref() != null) {
                        if (orderRef.equals(assignment.getOrder_ref())) {
                            // Uses the contact's name when the app language is English and the
                            // foreign name otherwise; a null name is skipped when joining below.
                            if (LocaleManager.getLanguage(
                                            TalmetecApplication.getInstance())
                                    .equals("en")) {
                                nameListForOrder.add(restaurantAssignment.getContact().getName());
                            } else {
                                nameListForOrder.add(
                                        restaurantAssignment.getContact().getForeign_name());
                            }
                        }
                    }
                }
            }

            // Deliveries are already sorted by sequence, so the break keeps the time of the
            // lowest-sequence delivery with this ref.
            for (DeliveryAssignment assignment : deliveryAssignments) {
                if (assignment.getOrder_ref() != null
                        && assignment.getOrder_ref().equals(orderRef)) {
                    deliveryTime = assignment.getDeliveryTimeString();
                    break;
                }
            }

            StringBuilder sb = new StringBuilder();
            for (String name : nameListForOrder) {
                if (name != null) {
                    sb.append(name).append(", ");
                }
            }

            // Removes only the comma of the last separator, then appends the delivery time after
            // two line breaks and an indent; e.g. names A and B with time 12:30 give "A, B "
            // followed by the indented 12:30 and a line break. An order with no names maps to an
            // empty string.
            if (!sb.toString().isEmpty()) {
                sb.delete(sb.length() - 2, sb.length() - 1);
                sb.append("\n\n              ").append(deliveryTime).append("\n");
            }

            nameMap.put(orderRef, sb.toString());
        }
    }

    /**
     * Walks the cached deliveries in sequence order and reports whether any delivery ahead of the
     * one whose id matches orderToDecline is not completed; the match and everything after it are
     * not checked. E.g. states [completed, unstarted, match] give true and [completed, match,
     * unstarted] give false. If no id matches, the whole list is checked.
     */
    public boolean isNonDeliveredAssignmentExist(DeliveryAssignment orderToDecline) {
        boolean nonDeliveredExists = false;

        for (DeliveryAssignment assignment : deliveryAssignments) {
            if (assignment.id.equals(orderToDecline.id)) {
                return nonDeliveredExists;

            } else if (!"completed".equals(assignment.getDelivery_state())) {
                nonDeliveredExists = true;
            }
        }
        return nonDeliveredExists;
    }

    /**
     * Sends the given location in a time-entries update; the reply passes through and the cache
     * stays as it is.
     */
    public Promise<BaseResponse, VolleyError> updateTimeEntries(Location location) {
        return new Promise<>(
                (resolve, reject) -> {
                    UpdateTimeEntriesRequest request =
                            new UpdateTimeEntriesRequest(
                                    location, resolve::apply, reject::apply);

                    queue.add(request);
                });
    }

    /**
     * Restaurant and delivery updates share updateAssignments; copying into a new ArrayList lets
     * the list pass as List<Assignment>, and the boolean tells the request which kind of
     * assignment it carries.
     */
    public Promise<UpdateAssignmentResponse, VolleyError> updateRestaurantAssignments(List<RestaurantAssignment> assignments, String action) {
        return updateAssignments(new ArrayList<>(assignments), action, true);
    }

    public Promise updateDeliveryAssignments(List<DeliveryAssignment> assignments, String action) {
        return updateAssignments(new ArrayList<>(assignments), action, false)
                .then(
                        (Promise.ThenCallback<UpdateAssignmentResponse, UpdateAssignmentResponse>) response -> new Promise<>((resolve, reject) -> {
                            // Only starting a delivery can leave the server still computing ETAs;
                            // in that case the promise waits on the trip through getTripStatus,
                            // with now as the start of its 10 s limit.
                            if (action.equals("agent_start")
                                    && response.getStatus() != null
                                    && response.getStatus().equals("pending_eta_calculation")) {
                                long currentTime = Calendar.getInstance().getTimeInMillis();
                                getTripStatus(currentTime, response, resolve, reject);
                            } else {
                                // Otherwise resolves after 50 ms on a Handler bound to the Looper
                                // of the thread running this callback, so that thread must have
                                // one.
                                new Handler().postDelayed(() -> resolve.apply(response), 50);
                            }
                        }));
    }

    /**
     * Wraps a single UpdateAssignmentsRequest; the server reply passes straight through and the
     * cached lists are not updated.
     */
    public Promise updateAssignments(List<Assignment> assignments, final String action, boolean isRestaurant) {
        return new Promise<>((resolve, reject) -> {
            UpdateAssignmentsRequest request = new UpdateAssignmentsRequest(assignments, action,  isRestaurant, resolve::apply, reject::apply);

            queue.add(request);
        });
    }

    /**
     * Sends the completion of one assignment together with the given Uri; the cache is not
     * updated.
     */
    public Promise completeDeliveryAssignment(Assignment deliveryAssignment, Uri uri) {
        return new Promise<>(
                (resolve, reject) -> {
                    CompleteAssignmentRequest request =
                            new CompleteAssignmentRequest(
                                    deliveryAssignment,
                                    uri,
                                    resolve::apply,
                                    reject::apply);

                    queue.add(request);
                });
    }

    /**
     * Sends a contact request for the given deliveries with means, purpose and delay in minutes,
     * and resolves with the reply as is.
     */
    public Promise contactAssignments(List<DeliveryAssignment> assignments, String means, String purpose, Float delayMins) {
        return new Promise<>(
                (resolve, reject) -> {
                    ContactAssignmentsRequest request =
                            new ContactAssignmentsRequest(
                                    assignments,
                                    means,
                                    purpose,
                                    delayMins,
                                    resolve::apply,
                                    reject::apply);
                    queue.add(request);
                });
    }

    // Polls the trip every 500 ms until its job is complete or 10 s have passed since initialTime.
    public void getTripStatus(
            long initialTime, UpdateAssignmentResponse response,
            Callback<UpdateAssignmentResponse, Object> resolve, Callback reject) {
        getTripWithId(response.getTrip_id())
                .then(
                        trip -> {
                            // Each poll is a fresh GetTripRequest; e.g. started at t, a poll at t
                            // + 10 400 ms with the job still pending resolves anyway, with the
                            // same response object as a completed job would.
                            if (trip.getJob_status() != null
                                    && trip.getJob_status().equals("complete")) {
                                resolve.apply(response);
                            } else if (Calendar.getInstance().getTimeInMillis() - initialTime
                                    > 10000) {
                                resolve.apply(response);
                            } else {
                                // The retry is posted on a new Handler for the thread running this
                                // callback; a failed trip request rejects at once and is not
                                // retried.
                                new Handler()
                                        .postDelayed(
                                                () ->
                                                        getTripStatus(
                                                                initialTime,
                                                                response,
                                                                resolve,
                                                                reject),
                                                500);
                            }
                            // Returns null because the outcome goes out through resolve and
                            // reject, not through the chained promise.
                            return null;
                        })
                .fail(
                        error -> {
                            reject.apply(error);
                            return null;
                        });
    }

    public Promise<Trip, VolleyError> getTripWithId(long tripId) {
        return new Promise<Trip, VolleyError>(
                (resolve, reject) -> {
                    final GetTripRequest getTripRequest =
                            new GetTripRequest(
                                    String.valueOf(tripId), resolve::apply, reject::apply);
                    queue.add(getTripRequest);
                });
    }

    // Other helper methods

    public boolean isDeliveryAlreadyStarted() {
        // An empty cache counts as not started; a delivery with a null state does not stop a true
        // result.
        if (deliveryAssignments.isEmpty()) return false;

        for (Assignment deliveryAssignment : deliveryAssignments) {
            if (deliveryAssignment.getDelivery_state() != null
                    && deliveryAssignment.getDelivery_state().equals("unstarted")) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only if no pickup in any cached group is unstarted; the two breaks stop at the first
     * unstarted one. An empty cache gives true.
     */
    public boolean allRestaurantAssignmentsStarted() {
        boolean isAllRestaurantAssignmentsStarted = true;
        ArrayList<Map.Entry<String, ArrayList<RestaurantAssignment>>> restaurantEntries =
                getRestaurantEntries();
        for (Map.Entry<String, ArrayList<RestaurantAssignment>> entry : restaurantEntries) {
            List<RestaurantAssignment> restaurantAssignments = entry.getValue();

            for (Assignment assignment : restaurantAssignments) {
                if (assignment.getDelivery_state().equals("unstarted")) {
                    isAllRestaurantAssignmentsStarted = false;
                    break;
                }
            }

            if (!isAllRestaurantAssignmentsStarted) break;
        }

        return isAllRestaurantAssignmentsStarted;
    }

    /** An order is confirmed once all of its pickups have started; one not loaded yet is not. */
    public boolean isOrderConfirmed(String order_ref) {
        DeliveryAssignment order = getDeliveryAssignmentWithOrderRef(order_ref);
        if (order == null) return false;
        for (Assignment assignment : order.getRestaurantAssignments()) {
            if ("unstarted".equals(assignment.getDelivery_state())) return false;
        }
        return true;
    }

    public Promise<Object, VolleyError> startDelivery(
            ArrayList<RestaurantAssignment> restaurantAssignments,
            ArrayList<DeliveryAssignment> deliveryAssignments) {
        // With no pickups to complete, only the deliveries are started; otherwise the pickups are
        // marked agent_complete first and the agent_start update is chained to run after that call
        // resolves.
        if (restaurantAssignments.isEmpty()) {
            return updateDeliveryAssignments(deliveryAssignments, "agent_start");
        } else {
            return updateRestaurantAssignments(
                            restaurantAssignments, "agent_complete")
                    .then(
                            o ->
                                    updateDeliveryAssignments(
                                            deliveryAssignments,
                                            "agent_start"));
        }
    }

    /**
     * Linear scan of the cached deliveries; a null or unknown ref gives null, and if refs repeat
     * the first match in sequence order wins.
     */
    public DeliveryAssignment getDeliveryAssignmentWithOrderRef(String order_ref) {
        if (order_ref == null) return null;

        for (DeliveryAssignment deliveryAssignment : deliveryAssignments) {
            if (order_ref.equals(deliveryAssignment.getOrder_ref())) {
                return deliveryAssignment;
            }
        }
        return null;
    }

    public Promise<UpdateAssignmentResponse, VolleyError> confirmUnconfirmPickup(RestaurantAssignment assignment) {
        return new Promise<>(
                (resolve, reject) -> {
                    ConfirmUnconfirmPickupRestaurantAssignmentRequest request =
                            new ConfirmUnconfirmPickupRestaurantAssignmentRequest(
                                    assignment,
                                    response -> {
                                        String newValueForAgentCompletedAt;

                                        // Toggles the pickup: an empty or null completion time
                                        // becomes now as an ISO string, and a set one is cleared.
                                        // This runs only after the server has accepted the
                                        // request.
                                        if (TextUtils.isEmpty(assignment.getAgentCompletedAt())) {
                                            newValueForAgentCompletedAt =
                                                    DateUtil
                                                            .formattedIsoDateStringForParam(
                                                                    new Date());
                                        } else {
                                            newValueForAgentCompletedAt = null;
                                        }

                                        assignment.setAgentCompletedAt(
                                                newValueForAgentCompletedAt);

                                        // The cache can hold separate objects for the same pickup
                                        // id, so the new value is copied onto each match in the
                                        // groups and in the deliveries; each break stops after the
                                        // first match in one list. The LiveData is not posted
                                        // again, so observers see the change only when they next
                                        // read these objects.
                                        for (Map.Entry<String, ArrayList<RestaurantAssignment>>
                                                entry : restaurantEntries) {
                                            for (RestaurantAssignment assignment1 :
                                                    entry.getValue()) {
                                                if (Objects.equals(assignment1.id, assignment.id)) {
                                                    assignment1.setAgentCompletedAt(
                                                            newValueForAgentCompletedAt);
                                                    break;
                                                }
                                            }
                                        }

                                        for (DeliveryAssignment deliveryAssignment :
                                                deliveryAssignments) {
                                            for (RestaurantAssignment assignment1 :
                                                    deliveryAssignment
                                                            .getRestaurantAssignments()) {
                                                if (Objects.equals(assignment1.id, assignment.id)) {
                                                    assignment1.setAgentCompletedAt(
                                                            newValueForAgentCompletedAt);
                                                    break;
                                                }
                                            }
                                        }

                                        resolve.apply(response);
                                    },
                                    exception -> reject.apply(exception));

                    queue.add(request);
                });
    }

    /**
     * Removes an order from the cache locally, with no request: its delivery is dropped, its
     * pickups are filtered out of every group by id, and groups left empty vanish. An unknown ref
     * changes nothing.
     */
    public void declineDeliveryAssignment(String order_ref) {
        DeliveryAssignment declinedAssignment =
                getDeliveryAssignmentWithOrderRef(order_ref);
        if (declinedAssignment == null) return;

        ArrayList<DeliveryAssignment> newDeliveryAssignments = new ArrayList<>();
        for (DeliveryAssignment deliveryAssignment : deliveryAssignments) {
            if (!Objects.equals(deliveryAssignment.getOrder_ref(), order_ref)) {
                newDeliveryAssignments.add(deliveryAssignment);
            }
        }

        List<String> declinedAssignmentIds = new ArrayList<>();
        for (RestaurantAssignment r :
                declinedAssignment.getRestaurantAssignments()) {
            declinedAssignmentIds.add(r.id);
        }
        ArrayList<Map.Entry<String, ArrayList<RestaurantAssignment>>>
                newRestaurantEntries = new ArrayList<>();
        for (Map.Entry<String, ArrayList<RestaurantAssignment>> entry : restaurantEntries) {
            ArrayList<RestaurantAssignment> restaurantAssignments = new ArrayList<>();
            for (RestaurantAssignment r : entry.getValue()) {
                if (!declinedAssignmentIds.contains(r.id)) {
                    restaurantAssignments.add(r);
                }
            }

            if (!restaurantAssignments.isEmpty()) {
                // setValue reuses the entry object taken from the HashMap entry set rather than
                // building a new pair.
                entry.setValue(restaurantAssignments);
                newRestaurantEntries.add(entry);
            }
        }

        // Both LiveData receive the new lists, then the fields switch to the same lists, so the
        // cache and observers agree.
        deliveryAssignmentsLiveData.postValue(newDeliveryAssignments);
        restaurantEntriesLiveData.postValue(newRestaurantEntries);
        deliveryAssignments = newDeliveryAssignments;
        restaurantEntries = newRestaurantEntries;
    }

    /**
     * The reasons are stored before resolving, so getDeclineReasons returns them inside chained
     * callbacks.
     */
    public Promise loadDeclineReasons() {
        return new Promise<>(
                (resolve, reject) -> {
                    GetDeclineReasonsRequest request =
                            new GetDeclineReasonsRequest(
                                    response -> {
                                        declineReasons = response.getReasons();
                                        resolve.apply(response);
                                    },
                                    reject::apply);

                    queue.add(request);
                });
    }

    /**
     * Sends a decline with reason and note to the server; unlike the order-ref overload it leaves
     * the cache alone.
     */
    public Promise declineDeliveryAssignment(String assignmentId, DeclineReason reason, String note) {
        return new Promise<>(
                (resolve, reject) -> {
                    DeclineDeliveryAssignmentRequest request =
                            new DeclineDeliveryAssignmentRequest(
                                    assignmentId, reason, note, resolve::apply, reject::apply);

                    queue.add(request);
                });
    }

    /**
     * Accepts the orders with the given numeric ids and resolves with the base reply.
     */
    public Promise<BaseResponse, VolleyError> acceptOrders(List<Integer> ids) {
        return new Promise<>(
                (resolve, reject) -> {
                    AcceptOrdersRequest request =
                            new AcceptOrdersRequest(ids, resolve::apply, reject::apply);

                    queue.add(request);
                });
    }

    /**
     * A pickup event is sent only when its order is among the cached deliveries; otherwise nothing
     * is sent.
     */
    public void trackPickupEvent(RestaurantAssignment assignment) {
        String order_ref = assignment.getOrder_ref();
        DeliveryAssignment deliveryAssignment = getDeliveryAssignmentWithOrderRef(order_ref);
        if (deliveryAssignment == null) return;

        trackAssignmentEvent(
                TrackAssignmentUpdateEventType.PICKUP, deliveryAssignment, assignment);
    }

    public void trackDropOffEvent(DeliveryAssignment deliveryAssignment) {
        trackAssignmentEvent(
                TrackAssignmentUpdateEventType.DROP_OFF, deliveryAssignment, null);
    }

    private void trackAssignmentEvent(
            final TrackAssignmentUpdateEventType eventType,
            DeliveryAssignment deliveryAssignment,
            RestaurantAssignment restaurantAssignment) {
        // The promise is neither returned nor chained, so callers never see whether the tracking
        // request succeeded or failed.
        new Promise<>(
                (resolve, reject) -> {
                    TrackAssignmentUpdateEventRequest request =
                            new TrackAssignmentUpdateEventRequest(
                                    eventType,
                                    deliveryAssignment,
                                    restaurantAssignment,
                                    resolve::apply,
                                    exception -> reject.apply(exception));

                    queue.add(request);
                });
    }
}
