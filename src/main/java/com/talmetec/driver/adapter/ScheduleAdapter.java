/*
 * Turns a map of day labels to schedule blocks into a flat list of rows for a RecyclerView. Each
 * day gets a title row with its summed duration, then each distribution zone gets a header row
 * followed by that zone's block rows. setScheduleBlocks rebuilds the shared items list and
 * notifies the view. getItemViewType picks the row kind from each item, onCreateViewHolder
 * inflates the matching layout, and each inner holder's onBindData reads its row back from items
 * by position.
 */
package com.talmetec.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.model.ScheduleBlock;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScheduleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Flattened rows in display order; the inner view holders read this list directly, so the
     * positions handed to them index it.
     */
    private final ArrayList<ScheduleItem> items = new ArrayList<>();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout resource id itself (see getItemViewType), so each branch
        // inflates exactly the layout it was given; any other type falls through to a block row.
        if (viewType == R.layout.li_schedule_title) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_schedule_title, parent,
                    false));
        } else if (viewType == R.layout.li_schedule_distribute_zone) {
            return new DistributeZoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_schedule_distribute_zone,
                    parent, false));
        } else {
            return new BlockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_schedule_block,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        final ScheduleItem item = items.get(position);
        // A row with no block is a header: zone headers carry isDistributeZoneTitle and day titles
        // do not; a row with a block is always a block row.
        if (item.scheduleBlock == null) {
            if (item.isDistributeZoneTitle) {
                return R.layout.li_schedule_distribute_zone;
            }
            return R.layout.li_schedule_title;
        } else {
            return R.layout.li_schedule_block;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and rebuilds every row, so callers must pass the full schedule each time; day keys
     * become the title text and a null day list counts as empty.
     */
    public void setScheduleBlocks(Map<String, ArrayList<ScheduleBlock>> scheduleBlocks) {
        items.clear();
        final ArrayList<java.util.Map.Entry<String, ArrayList<ScheduleBlock>>> entries = new ArrayList<>(scheduleBlocks.entrySet());
        // Days without blocks go last; the rest are ordered by the start of their first block
        Collections.sort(entries, (o1, o2) -> {
            if ((o1.getValue() == null || o1.getValue().isEmpty()) && (o2.getValue() == null || o2.getValue().isEmpty())) {
                return 0;
            } else if (o1.getValue() == null || o1.getValue().isEmpty()) {
                return 1;
            } else if (o2.getValue() == null || o2.getValue().isEmpty()) {
                return -1;
            }

            // Each day is placed by its first block's start alone; later blocks in the list do not
            // affect the order.
            final ScheduleBlock item1 = o1.getValue().get(0);
            final ScheduleBlock item2 = o2.getValue().get(0);
            final Date date1 = DateUtil.getDateFromString(item1.getStart_at());
            final Date date2 = DateUtil.getDateFromString(item2.getStart_at());

            // Days whose first start cannot be parsed into a Date sort after dated days but ahead
            // of empty days, since the emptiness checks run first.
            if (date1 == null && date2 == null) {
                return 0;
            } else if (date1 == null) {
                return 1;
            } else if (date2 == null) {
                return -1;
            }
            return Long.compare(date1.getTime(), date2.getTime());
        });

        // The sort above puts null or empty day lists last; a null list reads as an empty one.
        for (Map.Entry<String, ArrayList<ScheduleBlock>> entry : entries) {
            final ArrayList<ScheduleBlock> dayBlocks = entry.getValue() == null ? new ArrayList<>() : entry.getValue();
            long duration = 0;
            for (ScheduleBlock scheduleBlock : dayBlocks) {
                duration += scheduleBlock.getDuration();
            }

            // Durations are split as milliseconds. For example, 5,400,000 gives hours 1 and leaves
            // 1,800,000, so minutes is 30 and the title reads 1 hour-word, 30 minute-words, with
            // plural words from resources. Leftover seconds are dropped.
            int hours = (int) (duration / (60 * 60 * 1000));
            duration -= hours * (60 * 60 * 1000L);
            int minutes = (int) (duration / (60 * 1000));

            String durationStr = "";
            // A day totalling under one minute, including a day with no blocks, gets an empty
            // duration string.
            if (hours == 0 && minutes == 0) {
                durationStr = "";
            } else if (hours == 0) {
                durationStr = String.format(Locale.getDefault(), "%d %s", minutes, TalmetecApplication.getInstance().getResources().getQuantityString(R.plurals.minute, minutes));
            } else if (minutes == 0) {
                durationStr = String.format(Locale.getDefault(), "%d %s", hours, TalmetecApplication.getInstance().getResources().getQuantityString(R.plurals.hour, hours)) ;
            } else {
                durationStr = String.format(Locale.getDefault(), "%d %s, %d %s",
                        hours, TalmetecApplication.getInstance().getResources().getQuantityString(R.plurals.hour, hours),
                        minutes, TalmetecApplication.getInstance().getResources().getQuantityString(R.plurals.minute, minutes));
            }
            // The day title row is added before its zones, so it precedes that day's zone headers
            // and blocks.
            items.add(new ScheduleItem(null, entry.getKey(), durationStr, false));

            // Groups the day's blocks by distribution zone; blocks keep their original order
            // within each zone.
            Map<String, ArrayList<ScheduleBlock>> zoneBlockMap = new HashMap<>();
            for (ScheduleBlock scheduleBlock : dayBlocks) {
                String key = scheduleBlock.getDistribution_zone();
                if (zoneBlockMap.containsKey(key)) {
                    ArrayList<ScheduleBlock> zoneBlocks = zoneBlockMap.get(key);
                    if (zoneBlocks != null) {
                        zoneBlocks.add(scheduleBlock);
                    }
                } else {
                    ArrayList<ScheduleBlock> scheduleBlocksList = new ArrayList<>();
                    scheduleBlocksList.add(scheduleBlock);
                    zoneBlockMap.put(key, scheduleBlocksList);
                }
            }

            final ArrayList<Map.Entry<String, ArrayList<ScheduleBlock>>> zoneEntries = new ArrayList<>(zoneBlockMap.entrySet());
            // "All Zones" first, then the zones alphabetically
            Collections.sort(zoneEntries, (o1, o2) -> {
                // "All Zones" is forced to the front and the remaining zone names use
                // String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha".
                if (o1.getKey().equals("All Zones")) {
                    return -1;
                } else if (o2.getKey().equals("All Zones")) {
                    return 1;
                }
                return o1.getKey().compareTo(o2.getKey());
            });
            for (Map.Entry<String, ArrayList<ScheduleBlock>> zoneEntry : zoneEntries) {
                // Zone header rows reuse title for the zone name and carry no duration.
                items.add(new ScheduleItem(null, zoneEntry.getKey(), null, true));
                for (ScheduleBlock scheduleBlock : zoneEntry.getValue()) {
                    items.add(new ScheduleItem(scheduleBlock, null, null, false));
                }
            }
        }
        // Refreshes the whole list because rows can be added or removed anywhere; no finer change
        // events are sent.
        notifyDataSetChanged();
    }

    /**
     * One display row: setScheduleBlocks sets either scheduleBlock for a block row or title for a
     * header, and isDistributeZoneTitle separates the two header kinds.
     */
    class ScheduleItem {
        private final ScheduleBlock scheduleBlock;
        private final String title;
        private final String duration;
        private final boolean isDistributeZoneTitle;


        ScheduleItem(ScheduleBlock scheduleBlock, String title, String duration, boolean isDistributeZoneTitle) {
            this.scheduleBlock = scheduleBlock;
            this.title = title;
            this.duration = duration;
            this.isDistributeZoneTitle = isDistributeZoneTitle;
        }
    }

    class TitleViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position) {
            ScheduleItem scheduleItem = items.get(position);
            tvDay.setText(scheduleItem.title);
            tvDuration.setText(scheduleItem.duration);
        }
    }

    class DistributeZoneViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_distribute_zone)
        TextView tvDistributeZone;

        DistributeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position) {
            ScheduleItem scheduleItem = items.get(position);
            // Header text goes through StringUtil before display; the zone key stored in items is
            // not modified.
            tvDistributeZone.setText(StringUtil.getFirstCharacterCapitalizedString(scheduleItem.title));
        }
    }

    class BlockViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_block_time)
        TextView tvBlockTime;

        BlockViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position) {
            final ScheduleItem scheduleItem = items.get(position);
            // getItemViewType only sends rows with a block to this holder, so the check passes for
            // rows built by setScheduleBlocks.
            if (scheduleItem.scheduleBlock != null) {
                tvBlockTime.setText(scheduleItem.scheduleBlock.getScheduleTimeString());
            }
        }
    }
}
