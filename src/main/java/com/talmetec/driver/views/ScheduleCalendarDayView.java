/*
 * One day cell of a week strip: it inflates its own layout and sizes itself to a seventh of the
 * screen width. setDate then shows the short weekday name and day of month, a filled background
 * for today and a dot for dates the caller flags.
 */
package com.talmetec.driver.views;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmetec.driver.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleCalendarDayView extends ConstraintLayout {
    @BindView(R.id.tv_week_day)
    TextView tvWeekDay;
    @BindView(R.id.view_bg_day)
    View viewBgDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.view_dot)
    View viewDot;

    public ScheduleCalendarDayView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ScheduleCalendarDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScheduleCalendarDayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout, and ButterKnife then fills the four annotated fields from them.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.li_schedule_canlendar_day, this, true);
        ButterKnife.bind(this, itemView);

        //resize each day view
        int itemWidth = (getResources().getDisplayMetrics().widthPixels / ScheduleCalendarWeekView.DAY_COUNT);
        // The height follows the content.
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before any parent adds the view; the week view adds it without layout params, so
        // this width and height carry over. On a 1080-pixel-wide screen, 1080 / 7 gives 154 pixels
        // by integer division, so the row can fall up to six pixels short of the screen.
        this.setLayoutParams(params1);

        //resize circle view to the item width minus the horizontal margin
        int circleWidth = itemWidth - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // The background view is made square, its side the cell width less the horizontal margin;
        // with a 154-pixel cell and a 32-pixel margin that is 122 pixels.
        ViewGroup.LayoutParams params = viewBgDay.getLayoutParams();
        params.width = circleWidth;
        params.height = circleWidth;
        viewBgDay.setLayoutParams(params);
    }

    /**
     * The weekday uses the default locale's short name and the day number has no padding. isToday
     * compares against the device's current day, so a cell left on screen past midnight keeps the
     * old highlight until setDate is called again.
     */
    public void setDate(Date date, boolean isAcceptedDate){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //week day
        String weekDayTx = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        tvWeekDay.setText(weekDayTx);
        //day
        tvDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        //is today or not
        if(DateUtils.isToday(date.getTime())){
            viewBgDay.setVisibility(View.VISIBLE);
            tvDay.setTextColor(Color.WHITE);
        }else{
            // INVISIBLE keeps the circle's space in the layout, unlike the dot below, which is
            // removed with GONE.
            viewBgDay.setVisibility(View.INVISIBLE);
            tvDay.setTextColor(Color.BLACK);
        }
        //show dot
        if(isAcceptedDate){
            viewDot.setVisibility(VISIBLE);
        }else{
            viewDot.setVisibility(GONE);
        }
    }

}
