/*
 * Stand-in for the driver API server's door-to-door endpoints (part of ApiServer): delivery and
 * restaurant assignments, accept/reject, assignment actions, trips, completion, diner contact,
 * events, time entries and location uploads.
 */
package stubs.api;

import static stubs.api.ApiServer.document;
import static stubs.api.ApiServer.iso;
import static stubs.api.ApiServer.num;
import static stubs.api.ApiServer.obj;
import static stubs.api.ApiServer.resource;
import static stubs.api.ApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DoorToDoor {
    private final ApiServer s;

    DoorToDoor(ApiServer s) {
        this.s = s;
        s.on("GET", "sona/api/agents/agents/delivery_asgmts", true, this::assignments);
        s.on("POST", "sona/api/agents/v2/delivery_asgmts/accept", true, this::accept);
        s.on("POST", "sona/api/agents/v2/delivery_asgmts/(\\d+)/reject", true, this::reject);
        s.on("GET", "sona/api/agents/v2/reject_reasons", true, c -> {
            List<JsonObject> reasons = s.where("reject_reasons", r -> true);
            reasons.sort(Comparator.comparingDouble(r -> num(r, "sequence")));
            return document(reasons.stream().map(r -> resource("reject_reason", str(r, "id"), r)).toList());
        });
        s.on("PUT", "sona/api/agents/(restaurant|delivery)_asgmts", true, this::act);
        s.on("GET", "sona/api/agents/delivery_asgmts/requested_asgmts", true, this::trip);
        s.on("POST", "sona/api/agents/v2/delivery_asgmts/(\\d+)/complete", true, c -> {
            JsonObject order = mine(c, c.m.group(1));
            if (c.str("encoded_photo") != null) order.addProperty("_photo_bytes", ApiServer.base64(c.str("encoded_photo"), "The photo").length);
            return complete(c, order);
        });
        s.on("POST", "sona/api/agents/delivery_asgmts/contact_diner", true, this::contactDiner);
        s.on("POST", "sona/api/agents/delivery_asgmt_events", true, c -> {
            mine(c, c.need("delivery_asgmt_id"));
            if (!c.need("event_type").matches("pickup|drop_off")) throw new ApiServer.Fail(422, "Unknown event type " + c.str("event_type"));
            c.status = 201;
            return s.record("assignment_events", c, c.body.deepCopy());
        });
        s.on("POST", "sona/api/agents/time_entries", true, this::timeEntry);
        s.on("POST", "sona/api/agents/locations", true, this::location);
    }

    // ---- replies in the app's JSON:API types

    private JsonObject place(JsonObject p) {
        return obj("latitude", num(p, "latitude"), "longitude", num(p, "longitude"), "navigation_address", str(p, "address"),
                "contact", obj("name", str(p, "name"), "foreign_name", str(p, "foreign_name"), "phone", str(p, "phone")));
    }

    private JsonObject delivery(JsonObject order) {
        JsonObject customer = s.need("customers", str(order, "customer_id"));
        JsonObject a = place(customer);
        for (String key : new String[]{"order_ref", "delivery_state", "sequence", "trip_id", "base_pay", "tips"}) a.add(key, order.get(key));
        a.addProperty("display_address", str(customer, "address"));
        a.addProperty("delivery_note", str(customer, "delivery_note"));
        a.addProperty("est_delivery_start_at", str(order, "start_at"));
        a.addProperty("est_delivery_end_at", str(order, "end_at"));
        JsonObject r = resource("delivery_asgmt", str(order, "id"), a);
        JsonArray rel = new JsonArray();
        for (JsonObject p : pickups(order)) rel.add(obj("type", "restaurant_asgmt", "id", str(p, "id")));
        r.add("relationships", obj("restaurant_asgmts", obj("data", rel)));
        return r;
    }

    /** The prep state follows the clock: waiting until the kitchen starts, cooking, then ready. */
    private JsonObject pickup(JsonObject order, JsonObject p) {
        JsonObject restaurant = s.need("restaurants", str(p, "restaurant_id"));
        JsonObject a = place(restaurant);
        Instant started = ApiServer.instant(str(p, "started_at"));
        long prep = (long) num(p, "prep_seconds");
        Instant ready = started == null ? null : started.plusSeconds(prep);
        a.addProperty("order_ref", str(order, "order_ref"));
        a.add("delivery_state", p.get("delivery_state"));
        a.add("assignment_detail", p.get("items"));
        a.addProperty("prep_state", ready == null ? "waiting" : Instant.now().isBefore(ready) ? "cooking" : "ready");
        a.addProperty("restaurant_started_at", str(p, "started_at"));
        a.addProperty("restaurant_completed_at", ready == null || Instant.now().isBefore(ready) ? null : iso(ready));
        a.addProperty("restaurant_prep_duration", prep);
        a.addProperty("restaurant_pickup_instructions_en", str(restaurant, "pickup_instructions_en"));
        a.addProperty("restaurant_pickup_instructions_zh", str(restaurant, "pickup_instructions_zh"));
        a.addProperty("restaurant_ref", str(restaurant, "id"));
        a.addProperty("agent_completed_at", str(p, "agent_completed_at"));
        return resource("restaurant_asgmt", str(p, "id"), a);
    }

    private List<JsonObject> pickups(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        order.getAsJsonArray("pickups").forEach(p -> out.add(p.getAsJsonObject()));
        return out;
    }

    // ---- lookups

    private List<JsonObject> myOrders(ApiServer.Call c) {
        List<JsonObject> orders = s.where("orders", o -> c.uid().equals(str(o, "agent_id")) && !"completed".equals(str(o, "delivery_state")));
        orders.sort(Comparator.comparingDouble(o -> num(o, "sequence")));
        return orders;
    }

    private JsonObject mine(ApiServer.Call c, String orderId) {
        JsonObject order = s.need("orders", orderId);
        if (!c.uid().equals(str(order, "agent_id"))) throw new ApiServer.Fail(403, "Delivery assignment " + orderId + " isn't assigned to you");
        return order;
    }

    private List<String> ids(ApiServer.Call c) {
        List<String> ids = new ArrayList<>();
        if (c.body.has("ids") && c.body.get("ids").isJsonArray()) c.body.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
        if (ids.isEmpty()) throw new ApiServer.Fail(422, "ids can't be blank");
        return ids;
    }

    /** [order, pickup] of one of the driver's restaurant assignments. */
    private JsonObject[] myPickup(ApiServer.Call c, String pickupId) {
        for (JsonObject order : s.where("orders", o -> c.uid().equals(str(o, "agent_id")))) {
            for (JsonObject p : pickups(order)) if (pickupId.equals(str(p, "id"))) return new JsonObject[]{order, p};
        }
        throw new ApiServer.Fail(404, "Couldn't find restaurant assignment " + pickupId);
    }

    // ---- handlers

    private Object assignments(ApiServer.Call c) {
        List<JsonObject> data = new ArrayList<>(), included = new ArrayList<>();
        for (JsonObject order : myOrders(c)) {
            data.add(delivery(order));
            for (JsonObject p : pickups(order)) included.add(pickup(order, p));
        }
        JsonObject doc = document(data);
        doc.add("included", ApiServer.GSON.toJsonTree(included));
        return doc;
    }

    /** Accepting tells the kitchens to start cooking the orders that wait for a driver. */
    private Object accept(ApiServer.Call c) {
        List<JsonObject> orders = new ArrayList<>();
        for (String id : ids(c)) orders.add(mine(c, id));
        String now = iso(Instant.now());
        for (JsonObject order : orders) {
            if (str(order, "accepted_at") == null) {
                order.addProperty("accepted_at", now);
                c.user.addProperty("_accepted", num(c.user, "_accepted") + 1);
            }
            for (JsonObject p : pickups(order)) if (str(p, "started_at") == null) p.addProperty("started_at", now);
        }
        return obj("status", 200, "message", orders.size() + " orders accepted");
    }

    /** A declined order leaves the driver's list and goes back to dispatch with the reason. */
    private Object reject(ApiServer.Call c) {
        JsonObject order = mine(c, c.m.group(1));
        JsonObject reason = s.where("reject_reasons", r -> str(r, "code").equals(c.str("reason_code"))).stream().findFirst()
                .orElseThrow(() -> new ApiServer.Fail(422, "Choose a reason to decline the order"));
        String note = c.str("note") != null ? c.str("note") : "";
        if ("driver.other".equals(str(reason, "code")) && note.isBlank()) throw new ApiServer.Fail(422, "Tell us why you decline the order");
        if (!"unstarted".equals(str(order, "delivery_state"))) throw new ApiServer.Fail(422, "A started delivery can't be declined");
        order.add("agent_id", null);
        order.add("accepted_at", null);
        c.user.addProperty("_declined", num(c.user, "_declined") + 1);
        s.record("rejections", c, obj("order_id", str(order, "id"), "reason_code", str(reason, "code"), "note", note));
        return obj("status", 200, "message", "Order declined");
    }

    private Object act(ApiServer.Call c) {
        String action = c.need("assignment_action");
        boolean restaurant = c.m.group(1).equals("restaurant");
        String now = iso(Instant.now());
        Long tripId = null;
        String status = "ok";
        if (restaurant) {
            List<JsonObject[]> found = new ArrayList<>();
            for (String id : ids(c)) found.add(myPickup(c, id));
            for (JsonObject[] op : found) {
                JsonObject order = op[0], p = op[1];
                switch (action) {
                    case "agent_start" -> {
                        if (str(order, "accepted_at") == null) throw new ApiServer.Fail(422, "Accept order " + str(order, "order_ref") + " first");
                        p.addProperty("delivery_state", "started");
                    }
                    case "agent_arrive" -> p.addProperty("delivery_state", "arrived");
                    case "agent_complete" -> { // the pickup is confirmed (again, on start of delivery)
                        if (str(p, "agent_completed_at") == null) {
                            p.add("_state_before", p.get("delivery_state"));
                            p.addProperty("agent_completed_at", now);
                        }
                        p.addProperty("delivery_state", "completed");
                    }
                    case "agent_uncomplete" -> {
                        if (!"unstarted".equals(str(order, "delivery_state"))) throw new ApiServer.Fail(422, "The delivery has already started");
                        p.addProperty("delivery_state", p.has("_state_before") ? str(p, "_state_before") : "started");
                        p.add("agent_completed_at", null);
                    }
                    default -> throw new ApiServer.Fail(422, "Unknown assignment action " + action);
                }
            }
        } else {
            List<JsonObject> orders = new ArrayList<>();
            for (String id : ids(c)) orders.add(mine(c, id));
            switch (action) {
                case "agent_start" -> {
                    for (JsonObject order : orders) {
                        if (pickups(order).stream().anyMatch(p -> !"completed".equals(str(p, "delivery_state")))) {
                            throw new ApiServer.Fail(422, "Pick up order " + str(order, "order_ref") + " before starting the delivery");
                        }
                    }
                    tripId = s.newId();
                    JsonObject trip = obj("id", tripId, "agent_id", c.uid(), "job_status", "pending", "created_at", now,
                            "latitude", c.body.has("latitude") ? num(c.body, "latitude") : num(c.user, "_latitude"),
                            "longitude", c.body.has("longitude") ? num(c.body, "longitude") : num(c.user, "_longitude"));
                    s.list("trips").add(trip);
                    for (JsonObject order : orders) {
                        order.addProperty("delivery_state", "started");
                        order.addProperty("trip_id", tripId);
                    }
                    status = "pending_eta_calculation";
                }
                case "agent_arrive" -> orders.forEach(o -> o.addProperty("delivery_state", "arrived"));
                default -> throw new ApiServer.Fail(422, "Unknown assignment action " + action);
            }
            if (tripId == null && !orders.get(0).get("trip_id").isJsonNull()) tripId = orders.get(0).get("trip_id").getAsLong();
        }
        return obj("trip_id", tripId == null ? 0 : tripId, "status", status);
    }

    /** The ETA job of a trip runs when it is polled: each stop gets its window, in sequence. */
    private Object trip(ApiServer.Call c) {
        JsonObject trip = s.need("trips", c.q("trip_id"));
        if ("pending".equals(str(trip, "job_status"))) {
            List<JsonObject> stops = s.where("orders", o -> str(trip, "id").equals(str(o, "trip_id")));
            stops.sort(Comparator.comparingDouble(o -> num(o, "sequence")));
            double lat = num(trip, "latitude"), lng = num(trip, "longitude"), hours = 0;
            Instant now = Instant.now();
            for (JsonObject order : stops) {
                JsonObject customer = s.need("customers", str(order, "customer_id"));
                if (lat != 0 || lng != 0) hours += km(lat, lng, num(customer, "latitude"), num(customer, "longitude")) / 25; // km/h in town
                lat = num(customer, "latitude");
                lng = num(customer, "longitude");
                Instant eta = now.plusSeconds((long) (hours * 3600));
                order.addProperty("start_at", iso(eta));
                order.addProperty("end_at", iso(eta.plus(Duration.ofMinutes(15))));
            }
            trip.addProperty("job_status", "complete");
        }
        return obj("job_status", str(trip, "job_status"));
    }

    /** Completing a delivery pays the driver: base pay and tips become incomes for the order. */
    private Object complete(ApiServer.Call c, JsonObject order) {
        String state = str(order, "delivery_state");
        if (!"started".equals(state) && !"arrived".equals(state)) throw new ApiServer.Fail(422, "Start the delivery of order " + str(order, "order_ref") + " first");
        order.addProperty("delivery_state", "completed");
        order.addProperty("completed_at", iso(Instant.now()));
        for (String[] pay : new String[][]{{"Base Pay", "base_pay"}, {"Tips", "tips"}}) {
            if (num(order, pay[1]) > 0) {
                s.record("incomes", c, obj("type", pay[0], "amount", num(order, pay[1]), "currency", "USD",
                        "order", str(order, "order_ref"), "public_note", null, "reference_id", order.get("id").getAsInt()));
            }
        }
        return obj("status", 200, "message", "Delivery completed");
    }

    /** Notifying a delay moves the delivery window of each order by the minutes given. */
    private Object contactDiner(ApiServer.Call c) {
        List<JsonObject> orders = new ArrayList<>();
        for (String id : ids(c)) orders.add(mine(c, id));
        String means = c.need("means"), purpose = c.need("purpose");
        JsonElement options = c.body.get("options");
        double delay = options != null && options.isJsonObject() ? num(options.getAsJsonObject(), "delayed_minutes") : 0;
        for (JsonObject order : orders) {
            if (delay > 0) {
                for (String key : new String[]{"start_at", "end_at"}) {
                    Instant t = ApiServer.instant(str(order, key));
                    if (t != null) order.addProperty(key, iso(t.plusSeconds((long) (delay * 60))));
                }
            }
            s.record("diner_messages", c, obj("order_id", str(order, "id"), "means", means, "purpose", purpose, "delayed_minutes", delay));
        }
        return obj("status", 200, "message", "Diner contacted");
    }

    /** Each time entry toggles the driver's clock; clocking out adds the shift to today's hours. */
    private Object timeEntry(ApiServer.Call c) {
        JsonObject u = c.user;
        Instant now = Instant.now();
        if ("clocked_in".equals(str(u, "state"))) {
            Instant in = ApiServer.instant(str(u, "_clocked_in_at"));
            double hours = in == null ? 0 : Duration.between(in, now).getSeconds() / 3600.0;
            Earnings.addDaily(s, "hours", c.uid(), ApiServer.localDate(now), "hours", hours);
            u.addProperty("state", "clocked_out");
        } else {
            if (!"active".equals(str(u, "status"))) throw new ApiServer.Fail(422, "Your account isn't active yet");
            u.addProperty("state", "clocked_in");
            u.addProperty("_clocked_in_at", iso(now));
        }
        s.record("time_entries", c, obj("state", str(u, "state"), "latitude", c.body.get("latitude"), "longitude", c.body.get("longitude")));
        c.status = 201;
        return obj("status", 201, "message", "Time entry recorded");
    }

    /** Stores the location; the distance from the last one counts as mileage while clocked in. */
    private Object location(ApiServer.Call c) {
        if (!c.body.has("latitude") || !c.body.has("longitude")) throw new ApiServer.Fail(422, "latitude and longitude can't be blank");
        double lat = num(c.body, "latitude"), lng = num(c.body, "longitude");
        JsonObject u = c.user;
        if ("clocked_in".equals(str(u, "state")) && u.has("_latitude")) {
            double miles = km(num(u, "_latitude"), num(u, "_longitude"), lat, lng) * 0.621371;
            Earnings.addDaily(s, "mileage", c.uid(), ApiServer.localDate(Instant.now()), "miles", miles);
        }
        u.addProperty("_latitude", lat);
        u.addProperty("_longitude", lng);
        s.record("locations", c, c.body.deepCopy());
        c.status = 201;
        return obj("status", 201, "message", "Location stored");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
