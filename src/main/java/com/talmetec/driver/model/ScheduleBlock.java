/*
 * Models a schedule block with start and end timestamps kept as strings, slot counts, a joined
 * flag and a distribution zone. The display and availability methods parse the timestamps through
 * DateUtil. An unparsable time gives an empty string, a zero duration or a block counted as
 * already started.
 */
package com.talmetec.driver.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.talmetec.driver.util.DateUtil;
import com.github.jasminb.jsonapi.annotations.Type;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Type("scheduling_block")
public class ScheduleBlock extends BaseModel {
    //    distribution_zone ->
    //    end_at -> 2018-12-06T21:00:00Z
    //    joined -> true
    //    max_slots -> 3
    //    remaining_slots -> 3
    //    start_at -> 2018-12-06T19:00:00Z

    private int max_slots;
    private int remaining_slots;
    /**
     * EX: 2018-12-06T19:00:00Z
     */
    private String start_at;
    private String end_at;
    private boolean joined;
    private String distribution_zone;

    public int getMax_slots() {
        return max_slots;
    }

    public void setMax_slots(int max_slots) {
        this.max_slots = max_slots;
    }

    public int getRemaining_slots() {
        return remaining_slots;
    }

    public void setRemaining_slots(int remaining_slots) {
        this.remaining_slots = remaining_slots;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getDistribution_zone() {
        // A null or empty zone reads as "All Zones", so callers always get a non-empty name.
        if (TextUtils.isEmpty(distribution_zone)) return "All Zones";
        return distribution_zone;
    }

    public void setDistribution_zone(String distribution_zone) {
        this.distribution_zone = distribution_zone;
    }


    /**
     * Formats start_at as "Today, " or "Tomorrow, " plus a short month and two-digit day, or else
     * as the full weekday, month and day, all in the default locale; empty or unparsable input
     * gives an empty string.
     */
    public String getDateStringForTitle() {

        if (TextUtils.isEmpty(start_at)) return "";

        Date date = DateUtil.getDateFromString(start_at);
        if (date == null) return "";


        String pattern = null;
        if (DateUtils.isToday(date.getTime())) {
            pattern = "MMM dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return String.format(Locale.getDefault(), "Today, %s", sdf.format(date));

        } else if (DateUtil.isTomorrow(date)) {
            pattern = "MMM dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return String.format(Locale.getDefault(), "Tomorrow, %s", sdf.format(date));
        } else {
            pattern = "EEEE, MMM dd";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Milliseconds from start to end, clamped at 0 for a reversed range or an unparsable time; a
     * two-hour block gives 7200000.
     */
    public long getDuration() {

        Date startDate = DateUtil.getDateFromString(start_at);
        Date endDate = DateUtil.getDateFromString(end_at);

        if (startDate == null || endDate == null) return 0;

        return Math.max(0, endDate.getTime() - startDate.getTime());

    }


    /**
     * Formats both ends with h:mma, so a 7pm to 9pm block reads "7:00PM - 9:00PM" in an English
     * locale; returns an empty string if either end fails to parse.
     */
    public String getScheduleTimeString() {

        Date startDate = DateUtil.getDateFromString(start_at);
        Date endDate = DateUtil.getDateFromString(end_at);

        if (startDate == null || endDate == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("h:mma", Locale.getDefault());
        return String.format(Locale.getDefault(), "%s - %s", sdf.format(startDate), sdf.format(endDate));

    }

    /**
     * A joined block stays available even with no remaining slots, but no block is available once
     * isPassed is true.
     */
    public boolean isAvailable() {
        return (isJoined() || getRemaining_slots() > 0) && !isPassed();
    }

    /**
     * Compares only the start time with now, so a block counts as passed the moment it starts; an
     * unparsable start also counts as passed.
     */
    private boolean isPassed() {

        Date date = DateUtil.getDateFromString(start_at);
        if (date == null) return true;

        Calendar calendar = Calendar.getInstance();

        return date.getTime() < calendar.getTimeInMillis();
    }
}
