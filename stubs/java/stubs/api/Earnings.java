/*
 * Stand-in for the driver API server's earnings, payout, hours, mileage and scheduling-block
 * endpoints (part of ApiServer).
 */
package stubs.api;

import static stubs.api.ApiServer.document;
import static stubs.api.ApiServer.iso;
import static stubs.api.ApiServer.num;
import static stubs.api.ApiServer.obj;
import static stubs.api.ApiServer.resource;
import static stubs.api.ApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Earnings {
    static final String NO_SLOTS = "No available slots in scheduling block";
    private final ApiServer s;

    Earnings(ApiServer s) {
        this.s = s;
        s.on("GET", "sona/api/agents/v2/agents/earning", true, this::earning);
        s.on("GET", "sona/api/agents/payouts", true, c -> {
            LocalDate from = ApiServer.date(c.q("date_from"), LocalDate.MIN), to = ApiServer.date(c.q("date_to"), LocalDate.MAX);
            return document(payouts(c).stream().filter(p -> inRange(str(p, "created_at"), from, to)).map(this::payout).toList());
        });
        s.on("GET", "sona/api/agents/payouts/last_payout", true, c -> {
            List<JsonObject> p = payouts(c);
            return document(p.isEmpty() ? null : payout(p.get(0)));
        });
        s.on("GET", "sona/api/agents/agents/eligible_payout_balance", true, c -> obj("balance", balance(c)));
        s.on("POST", "sona/api/agents/payouts", true, this::initiatePayout);
        s.on("GET", "api/v1/agents/quarterly_engaged_hours", true, c -> {
            LocalDate today = LocalDate.now(ApiServer.ZONE);
            int quarter = today.get(IsoFields.QUARTER_OF_YEAR);
            LocalDate from = today.with(IsoFields.DAY_OF_QUARTER, 1);
            double hours = daily(c, "hours", from.toString(), today.toString()).stream().mapToDouble(h -> num(h, "hours")).sum();
            return document(resource("quarterly_driver_hours", today.getYear() + "-Q" + quarter,
                    obj("hours_worked", round(hours), "year", today.getYear(), "quarter", "Q" + quarter)));
        });
        s.on("GET", "api/v1/agents/daily_engaged_hours", true, c -> document(daily(c, "hours", c.q("start_date"), c.q("end_date")).stream()
                .map(h -> resource("daily_driver_hours", str(h, "id"), obj("driving_date_local", str(h, "date"), "hours_worked", round(num(h, "hours")))))
                .toList()));
        s.on("GET", "api/v1/agents/mileage_data", true, c -> document(daily(c, "mileage", c.q("start_date"), c.q("end_date")).stream()
                .map(m -> resource("driver_mileage", str(m, "id"), obj("user_id", c.uid(), "driving_date_local", str(m, "date"),
                        "distance_driven_miles", round(num(m, "miles")))))
                .toList()));
        s.on("GET", "sona/api/agents/scheduling_blocks", true, c -> document(s.where("scheduling_blocks", b -> true).stream()
                .sorted(Comparator.comparing(b -> str(b, "start_at"))).map(b -> block(c, b)).toList()));
        s.on("POST", "sona/api/agents/agent_scheduled_blocks", true, c -> joinOrLeave(c, true));
        s.on("DELETE", "sona/api/agents/agent_scheduled_blocks", true, c -> joinOrLeave(c, false));
    }

    // ---- earnings and payouts

    private Object earning(ApiServer.Call c) {
        LocalDate from = ApiServer.date(c.q("date_from"), LocalDate.MIN), to = ApiServer.date(c.q("date_to"), LocalDate.MAX);
        List<JsonObject> incomes = s.where("incomes", i -> c.uid().equals(str(i, "agent_id")) && inRange(str(i, "created_at"), from, to));
        incomes.sort(Comparator.comparing((JsonObject i) -> str(i, "created_at")).reversed());
        JsonArray out = new JsonArray();
        double base = 0, tips = 0, orderAdjustment = 0, periodAdjustment = 0, other = 0;
        Set<String> orders = new HashSet<>();
        for (JsonObject i : incomes) {
            double amount = num(i, "amount");
            String type = str(i, "type").toLowerCase(), order = str(i, "order");
            switch (type) {
                case "base pay" -> {
                    base += amount;
                    if (order != null) orders.add(order);
                }
                case "tips" -> tips += amount;
                case "adjustment" -> {
                    if (order != null) orderAdjustment += amount;
                    else periodAdjustment += amount;
                }
                default -> other += amount;
            }
            out.add(obj("attributes", obj("amount", amount, "currency", str(i, "currency"), "public_note", str(i, "public_note"),
                    "reference_id", i.get("reference_id")), "created_at", str(i, "created_at"), "order", order, "type", str(i, "type")));
        }
        JsonObject summary = obj("currency", "USD", "from", from.equals(LocalDate.MIN) ? null : from.toString(),
                "to", to.equals(LocalDate.MAX) ? null : to.toString(), "order_adjustment", round(orderAdjustment),
                "order_count", orders.size(), "other", round(other), "period_adjustment", round(periodAdjustment),
                "total_base_pay", round(base), "total_tips", round(tips));
        return obj("data", obj("incomes", out, "summary", summary));
    }

    /** The driver's payouts, newest first. */
    private List<JsonObject> payouts(ApiServer.Call c) {
        List<JsonObject> p = s.where("payouts", x -> c.uid().equals(str(x, "_agent_id")));
        p.sort(Comparator.comparing((JsonObject x) -> str(x, "created_at")).reversed());
        return p;
    }

    private JsonObject payout(JsonObject p) { return resource("payout", str(p, "id"), p); }

    /** Everything earned minus everything paid out or on its way (failed payouts return). */
    private BigDecimal balance(ApiServer.Call c) {
        double earned = s.where("incomes", i -> c.uid().equals(str(i, "agent_id"))).stream().mapToDouble(i -> num(i, "amount")).sum();
        double paid = payouts(c).stream().filter(p -> !"failed".equals(str(p, "state"))).mapToDouble(p -> num(p, "amount")).sum();
        return round(Math.max(0, earned - paid));
    }

    private Object initiatePayout(ApiServer.Call c) {
        if (str(c.user, "_payment_account") == null) throw new ApiServer.Fail(422, "Set up your payment account first");
        BigDecimal amount = balance(c);
        if (amount.signum() <= 0) throw new ApiServer.Fail(422, "There is no balance available for payout");
        Instant now = Instant.now();
        s.list("payouts").add(obj("id", s.newId(), "_agent_id", c.uid(), "currency", "USD", "estimated_arrival", iso(now.plus(1, ChronoUnit.DAYS)),
                "amount", amount, "public_note", "Instant payout", "created_at", iso(now), "payout_type", "instant", "state", "pending"));
        c.status = 201;
        return obj("balance", balance(c));
    }

    // ---- hours and mileage, one record per driver and day

    private List<JsonObject> daily(ApiServer.Call c, String list, String start, String end) {
        LocalDate from = ApiServer.date(start, LocalDate.MIN), to = ApiServer.date(end, LocalDate.MAX);
        List<JsonObject> out = s.where(list, d -> c.uid().equals(str(d, "agent_id"))
                && !LocalDate.parse(str(d, "date")).isBefore(from) && !LocalDate.parse(str(d, "date")).isAfter(to));
        out.sort(Comparator.comparing(d -> str(d, "date")));
        return out;
    }

    static void addDaily(ApiServer s, String list, String agentId, LocalDate day, String field, double amount) {
        List<JsonObject> found = s.where(list, d -> agentId.equals(str(d, "agent_id")) && day.toString().equals(str(d, "date")));
        JsonObject d = found.isEmpty() ? null : found.get(0);
        if (d == null) {
            d = obj("id", s.newId(), "agent_id", agentId, "date", day.toString(), field, 0);
            s.list(list).add(d);
        }
        d.addProperty(field, num(d, field) + amount);
    }

    // ---- scheduling blocks

    private JsonObject block(ApiServer.Call c, JsonObject b) {
        JsonArray agents = b.getAsJsonArray("agents");
        JsonObject a = obj("max_slots", (int) num(b, "max_slots"), "remaining_slots", Math.max(0, (int) num(b, "max_slots") - agents.size()),
                "start_at", str(b, "start_at"), "end_at", str(b, "end_at"), "joined", joined(agents, c.uid()) >= 0,
                "distribution_zone", str(b, "distribution_zone"));
        return resource("scheduling_block", str(b, "id"), a);
    }

    private Object joinOrLeave(ApiServer.Call c, boolean join) {
        JsonObject b = s.need("scheduling_blocks", c.q("scheduling_block_id"));
        JsonArray agents = b.getAsJsonArray("agents");
        int index = joined(agents, c.uid());
        if (!Instant.now().isBefore(ApiServer.instant(str(b, "start_at")))) throw new ApiServer.Fail(422, "The scheduling block has already started");
        if (join) {
            if (index >= 0) throw new ApiServer.Fail(422, "You already joined this scheduling block");
            if (agents.size() >= num(b, "max_slots")) throw new ApiServer.Fail(422, NO_SLOTS);
            agents.add(c.uid());
        } else if (index < 0) {
            throw new ApiServer.Fail(422, "You haven't joined this scheduling block");
        } else {
            agents.remove(index);
        }
        return document(block(c, b));
    }

    // ---- helpers

    private static int joined(JsonArray agents, String uid) {
        for (int i = 0; i < agents.size(); i++) if (agents.get(i).getAsString().equals(uid)) return i;
        return -1;
    }

    private static boolean inRange(String isoTime, LocalDate from, LocalDate to) {
        LocalDate d = ApiServer.localDate(ApiServer.instant(isoTime));
        return !d.isBefore(from) && !d.isAfter(to);
    }

    static BigDecimal round(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP); }
}
