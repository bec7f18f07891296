/*
 * Models a restaurant assignment: the ordered meal items, the kitchen prep state, start and
 * completion timestamps, a prep duration and pickup instructions, with JSON keys mapped onto
 * camelCase fields by Jackson annotations. The display methods switch on prep_state, which they
 * lowercase to ready, cooking or waiting. Strings come from a passed-in Resources object and
 * colors from the application's resources. For cooking, a ready-by time is derived by adding the
 * prep duration to the parsed start time. getRestaurantEnableTimeForDriver uses the same sum when
 * no completion time is present. equals extends the superclass check with every field here, and
 * hashCode hashes those fields.
 */
package com.talmetec.driver.model;

import android.content.res.Resources;
import android.graphics.Color;

import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.util.DateUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Type("restaurant_asgmt")
public class RestaurantAssignment extends Assignment {
    /**
     * Ordered meal items; may be null, which getItems and getTotalMealCount treat as empty.
     */
    private ArrayList<InstructionItem> assignment_detail;
    /**
     * Prep status text; the display methods recognize ready, cooking and waiting in any casing and
     * treat anything else as unknown.
     */
    private String prep_state;
    private String restaurant_started_at;
    private String restaurant_completed_at;
    /**
     * Multiplied by 1000 wherever it is added to a start time in milliseconds; zero or negative
     * means the status strings show no ready-by time.
     */
    private long restaurant_prep_duration;
    @JsonProperty("restaurant_pickup_instructions_en")
    private String pickupInstructionsEN;
    @JsonProperty("restaurant_pickup_instructions_zh")
    private String pickupInstructionsZH;
    @JsonProperty("restaurant_ref")
    private String restaurantRef;
    @JsonProperty("agent_completed_at")
    private String agentCompletedAt;


    public ArrayList<InstructionItem> getAssignment_detail() {
        return assignment_detail;
    }

    public void setAssignment_detail(final ArrayList<InstructionItem> assignment_detail) {
        this.assignment_detail = assignment_detail;
    }

    /**
     * Never returns null: a missing list yields a fresh empty list, so adding to that result does
     * not change this assignment.
     */
    public ArrayList<InstructionItem> getItems() {
        return assignment_detail == null ? new ArrayList<>() : assignment_detail;
    }

    /**
     * Sums the int value of each item quantity and skips null quantities. Example: quantities 2,
     * null and 3 give 5; a null list gives 0.
     */
    private int getTotalMealCount() {
        if (assignment_detail == null) {
            return 0;
        }

        int result = 0;

        for (final InstructionItem item : assignment_detail) {
            if (item.getQuantity() != null) {
                result += item.getQuantity().intValue();
            }
        }

        return result;
    }

    /**
     * Example: name "A" with foreign name "B" gives "A B"; without a foreign name only the name is
     * returned, and without a contact the result is empty.
     */
    public String getContactRestaurantName() {
        if (getContact() == null) {
            return "";
        }

        if (getContact().getForeign_name() == null) {
            return getContact().getName();
        }
        return String.format(Locale.US, "%s %s", getContact().getName(), getContact().getForeign_name());
    }

    /**
     * ready and waiting map straight to fixed strings. cooking shows a ready-by time only when
     * restaurant_started_at parses and the duration is positive, and otherwise shows the plain
     * started text. A null prep_state, null resources or an unknown state gives an empty string.
     */
    public String getOrderStatusString(final Resources resources) {
        // ready, cooking, waiting

        if (prep_state == null || resources == null) {
            return "";
        }

        // Twelve-hour clock with no AM/PM marker, in the default time zone.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm", Locale.US);

        switch (prep_state.toLowerCase()) {
            case "ready":
                return resources.getString(R.string.txt_assignment_order_completed);

            case "cooking":
                final String defaultValue = resources.getString(R.string.txt_assignment_order_started);
                final Date date = DateUtil.getDateFromString(restaurant_started_at);

                if (date == null) {
                    return defaultValue;
                }

                final Calendar cal = Calendar.getInstance();
                if (restaurant_prep_duration > 0) {
                    // Example: a start of 11:40 with a duration of 900 seconds adds 900000 ms,
                    // which displays as 11:55.
                    cal.setTimeInMillis(date.getTime() + restaurant_prep_duration * 1000);
                } else {
                    return defaultValue;
                }

                return String.format(Locale.US, resources.getString(R.string.txt_assignment_order_started_ready),
                        simpleDateFormat.format(cal.getTime()));

            case "waiting":
                return resources.getString(R.string.txt_assignment_order_unstarted);

            default:
                return "";
        }
    }

    /**
     * Pickup variant: ready and cooking use plural resources keyed by the total meal count, and
     * cooking may add " | " and a ready-by time. Null inputs and unknown states give an empty
     * string, as in getOrderStatusString.
     */
    public String getOrderStatusStringForPickup(final Resources resources) {
        // ready, cooking, waiting

        if (prep_state == null || resources == null) {
            return "";
        }

        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm", Locale.US);
        String result;

        switch (prep_state.toLowerCase()) {
            case "ready":
                // The count is passed twice, once to choose the plural form and once as the format
                // argument, so 1 selects the singular text and 3 selects the plural with 3 filled
                // in.
                result = resources.getQuantityString(R.plurals.ready_for_pickup_items, getTotalMealCount(), getTotalMealCount());

                break;

            case "cooking":
                result = resources.getQuantityString(R.plurals.preparing_items, getTotalMealCount(), getTotalMealCount());

                final Date date = DateUtil.getDateFromString(restaurant_started_at);

                if (date == null) {
                    return result;
                }

                // The separator is appended once the start date parses, before the duration is
                // checked.
                result += " | ";

                final Calendar cal = Calendar.getInstance();
                if (restaurant_prep_duration > 0) {
                    cal.setTimeInMillis(date.getTime() + restaurant_prep_duration * 1000);
                } else {
                    return result;
                }

                result += String.format(Locale.US, resources.getString(R.string.txt_ready_by_time),
                        simpleDateFormat.format(cal.getTime()));
                break;

            case "waiting":
                result = resources.getString(R.string.txt_assignment_order_unstarted);
                break;

            default:
                result = "";
        }

        return result;
    }

    /**
     * Returns a color resource for ready and waiting, black for cooking, and 0 for a null or
     * unknown state. Resources come from the application instance, so unlike the string methods
     * this one takes no Resources argument.
     */
    public int getOrderStatusTextColor() {
        // ready, cooking, waiting

        if (prep_state == null) {
            return 0;
        }

        final Resources resources = TalmetecApplication.getInstance().getResources();

        switch (prep_state.toLowerCase()) {
            case "ready":
                return resources.getColor(R.color.color_29D4A4);

            case "cooking":
                return Color.BLACK;

            case "waiting":
                return resources.getColor(R.color.color_FD5157);

            default:
                return 0;
        }
    }

    public String getPrep_state() {
        return prep_state;
    }

    public void setPrep_state(final String prep_state) {
        this.prep_state = prep_state;
    }

    public String getRestaurant_started_at() {
        return restaurant_started_at;
    }

    public void setRestaurant_started_at(final String restaurant_started_at) {
        this.restaurant_started_at = restaurant_started_at;
    }

    public String getRestaurant_completed_at() {
        return restaurant_completed_at;
    }

    public void setRestaurant_completed_at(final String restaurant_completed_at) {
        this.restaurant_completed_at = restaurant_completed_at;
    }

    public long getRestaurant_prep_duration() {
        return restaurant_prep_duration;
    }

    public void setRestaurant_prep_duration(final long restaurant_prep_duration) {
        this.restaurant_prep_duration = restaurant_prep_duration;
    }

    /**
     * Prefers restaurant_completed_at when it parses. Otherwise it returns restaurant_started_at
     * plus the prep duration, and null when neither parses. A zero duration returns the start time
     * itself, whereas the status strings drop the ready-by time when the duration is not positive.
     */
    public Date getRestaurantEnableTimeForDriver() {
        Date date = DateUtil.getDateFromString(restaurant_completed_at);
        if (date != null) {
            return date;
        }

        date = DateUtil.getDateFromString(restaurant_started_at);
        if (date != null) {
            final Calendar calendar = Calendar.getInstance();
            // prep duration is in seconds
            calendar.setTimeInMillis(date.getTime() + restaurant_prep_duration * 1000);

            return calendar.getTime();
        }

        return null;
    }

    public String getPickupInstructionsEN() {
        return pickupInstructionsEN;
    }

    public String getPickupInstructionsZH() {
        return pickupInstructionsZH;
    }

    public void setPickupInstructionsEN(final String pickupInstructionsEN) {
        this.pickupInstructionsEN = pickupInstructionsEN;
    }

    public void setPickupInstructionsZH(final String pickupInstructionsZH) {
        this.pickupInstructionsZH = pickupInstructionsZH;
    }

    public String getRestaurantRef() {
        return restaurantRef;
    }

    public void setRestaurantRef(final String restaurantRef) {
        this.restaurantRef = restaurantRef;
    }

    public String getAgentCompletedAt() {
        return agentCompletedAt;
    }

    public void setAgentCompletedAt(final String agentCompletedAt) {
        this.agentCompletedAt = agentCompletedAt;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal; the superclass check runs
     * before any field here is compared.
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RestaurantAssignment)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final RestaurantAssignment that = (RestaurantAssignment) o;

        // The primitive duration is compared directly; the object fields below use null-safe
        // equality in which two nulls match.
        if (getRestaurant_prep_duration() != that.getRestaurant_prep_duration()) {
            return false;
        }

        if (getAssignment_detail() != null ? !getAssignment_detail().equals(that.getAssignment_detail()) : that.getAssignment_detail() != null) {
            return false;
        }

        if (getPrep_state() != null ? !getPrep_state().equals(that.getPrep_state()) : that.getPrep_state() != null) {
            return false;
        }

        if (getRestaurant_started_at() != null ? !getRestaurant_started_at().equals(that.getRestaurant_started_at()) : that.getRestaurant_started_at() != null) {
            return false;
        }

        if (getRestaurant_completed_at() != null ? !getRestaurant_completed_at().equals(that.getRestaurant_completed_at()) : that.getRestaurant_completed_at() != null) {
            return false;
        }

        if (getPickupInstructionsEN() != null ? !getPickupInstructionsEN().equals(that.getPickupInstructionsEN()) : that.getPickupInstructionsEN() != null) {
            return false;
        }

        if (getPickupInstructionsZH() != null ? !getPickupInstructionsZH().equals(that.getPickupInstructionsZH()) : that.getPickupInstructionsZH() != null) {
            return false;
        }

        if (getRestaurantRef() != null ? !getRestaurantRef().equals(that.getRestaurantRef()) : that.getRestaurantRef() != null) {
            return false;
        }

        return getAgentCompletedAt() != null ? getAgentCompletedAt().equals(that.getAgentCompletedAt()) : that.getAgentCompletedAt() == null;
    }

    /**
     * Built only from this class's fields, all of which equals compares, so equal objects still
     * hash alike; superclass state is left out.
     */
    @Override
    public int hashCode() {
        int result = getAssignment_detail() != null ? getAssignment_detail().hashCode() : 0;

        result = 31 * result + (getPrep_state() != null ? getPrep_state().hashCode() : 0);
        result = 31 * result + (getRestaurant_started_at() != null ? getRestaurant_started_at().hashCode() : 0);
        result = 31 * result + (getRestaurant_completed_at() != null ? getRestaurant_completed_at().hashCode() : 0);
        // Folds the 64-bit duration into an int by XORing its high and low halves.
        result = 31 * result + (int) (getRestaurant_prep_duration() ^ (getRestaurant_prep_duration() >>> 32));
        result = 31 * result + (getPickupInstructionsEN() != null ? getPickupInstructionsEN().hashCode() : 0);
        result = 31 * result + (getPickupInstructionsZH() != null ? getPickupInstructionsZH().hashCode() : 0);
        result = 31 * result + (getRestaurantRef() != null ? getRestaurantRef().hashCode() : 0);
        result = 31 * result + (getAgentCompletedAt() != null ? getAgentCompletedAt().hashCode() : 0);
        return result;
    }
}
