/*
 * Horizontal row of seven day cells covering today and the next six days. setCalendarValues dates
 * each cell and turns on its dot when the caller's map holds a key built from that date. DAY_COUNT
 * also sets each cell's width.
 */
package com.talmetec.driver.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.model.ScheduleBlock;
import com.talmetec.driver.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class ScheduleCalendarWeekView extends LinearLayout {
    public static final int DAY_COUNT = 7;
    /**
     * Cells are kept in the order they were added, so index i is the cell for i days after today.
     */
    private final ArrayList<ScheduleCalendarDayView> dayViews = new ArrayList<>();

    public ScheduleCalendarWeekView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ScheduleCalendarWeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScheduleCalendarWeekView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(HORIZONTAL);
        //add day view
        for (int i = 0; i < DAY_COUNT; i++) {
            ScheduleCalendarDayView dv = new ScheduleCalendarDayView(getContext());
            dayViews.add(dv);
            addView(dv);
        }
    }

    /**
     * Only the map's keys are used; the lists of schedule blocks are never read here. A null map
     * throws at the first lookup.
     */
    public void setCalendarValues(Map<String, ArrayList<ScheduleBlock>> acceptedDateMap){
        //set the date
        Calendar calendar = Calendar.getInstance();
        // Each pass restarts from this instant, so every day is counted from the same start, not
        // from the previous pass.
        long nowTime = calendar.getTimeInMillis();
        //from today through the next 6 days
        for (int i = 0; i < DAY_COUNT; i++) {
            // Adds i calendar days to the current time, so a daylight saving change skips or
            // repeats no day.
            calendar.setTimeInMillis(nowTime);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date date = calendar.getTime();
            String key;
            // For today the key is the word Today, a comma and the short month with two-digit day;
            // a date DateUtil.isTomorrow accepts gets Tomorrow in the same form; other days put
            // the full weekday name before month and day. Names follow the default locale, so the
            // map's keys must be built with the same locale and wording to match.
            if (DateUtils.isToday(date.getTime())){
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
                key = String.format(Locale.getDefault(), "Today, %s", sdf.format(date));
            }else if(DateUtil.isTomorrow(date)){
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
                key = String.format(Locale.getDefault(), "Tomorrow, %s", sdf.format(date));
            }else{
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault());
                key = sdf.format(date);
            }

            dayViews.get(i).setDate(date, acceptedDateMap.containsKey(key));
        }
    }
}
