/*
 * Turns a map from date label to schedule blocks into one flat row list for a RecyclerView: a
 * title row for each date, then for each distribution zone a zone row followed by its block rows.
 * The layout resource ID doubles as the view type, so getItemViewType and onCreateViewHolder must
 * agree on the three layouts. Date title rows are the only sticky headers, and the decoration
 * added on attach uses isHeader, getHeaderPositionForItem and bindHeaderData to pick and fill the
 * pinned row. Tapping a block's icon asks ScheduleRepository to join or leave that block, updates
 * the block locally and reports the outcome through the listener.
 */
package com.talmetec.driver.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.ScheduleRepository;
import com.talmetec.driver.model.ScheduleBlock;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.DateUtil;
import com.talmetec.driver.util.StringUtil;
import com.talmetec.driver.views.stickyheader.StickHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class EditScheduleAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Zone key that is placed first among a date's zones, ahead of the alphabetical order of the
     * rest.
     */
    private static final String DISTRIBUTE_ZONE_ALL_ZONES = "All Zones";

    /**
     * Flat row list that every holder reads by adapter position; only setEditScheduleBlocks
     * rebuilds it.
     */
    private final ArrayList<EditScheduleItem> items = new ArrayList<>();
    @NonNull
    private final ScheduleBlockStatusChangedListener scheduleBlockStatusChangedListener;
    /**
     * Package-private so EditScheduleAdapter_MembersInjector can assign it; the click handler in
     * EditBlockViewHolder sends its join and leave requests through it.
     */
    @Inject
    ScheduleRepository scheduleRepository;
    private final StickHeaderItemDecoration stickHeaderItemDecoration = new StickHeaderItemDecoration(this);

    public EditScheduleAdapter(@NonNull ScheduleBlockStatusChangedListener scheduleBlockStatusChangedListener) {
        this.scheduleBlockStatusChangedListener = scheduleBlockStatusChangedListener;
        // Injection runs in the constructor, so scheduleRepository is set before any row can be
        // bound or tapped.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter's one decoration is removed before it is added, so attaching the adapter to
        // a RecyclerView again draws the sticky header once.
        recyclerView.removeItemDecoration(stickHeaderItemDecoration);
        recyclerView.addItemDecoration(stickHeaderItemDecoration);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are the layout IDs from getItemViewType, and any type other than the two
        // header layouts gets a block row.
        if (viewType == R.layout.li_schedule_title) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_schedule_title, parent, false));
        } else if (viewType == R.layout.li_schedule_distribute_zone) {
            return new DistributeZoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_schedule_distribute_zone, parent, false));
        } else {
            return new EditBlockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_edit_schedule_block, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder reads its own row from items by position, so only the position is passed on.
        holder.onBindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        EditScheduleItem item = items.get(position);
        // Rows without a block are headers, and the zone flag tells a zone row apart from a date
        // title row.
        if (item.scheduleBlock == null) {
            if (item.isDistributeZone) {
                return R.layout.li_schedule_distribute_zone;
            } else {
                return R.layout.li_schedule_title;
            }
        } else {
            return R.layout.li_edit_schedule_block;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces all rows. Date groups are ordered by the start time of their first block. Groups
     * with an empty list, or whose first start time DateUtil cannot parse, go after the rest and
     * keep their relative order, since Collections.sort is stable. For example, a group whose
     * first block starts at 08:00 comes before one starting at 09:00, whatever the map's own
     * order.
     */
    public void setEditScheduleBlocks(@NonNull Map<String, ArrayList<ScheduleBlock>> scheduleBlocksByDate) {
        items.clear();

        ArrayList<Map.Entry<String, ArrayList<ScheduleBlock>>> list = new ArrayList<>(scheduleBlocksByDate.entrySet());
        Collections.sort(list, (entry1, entry2) -> {
            if ((entry1.getValue() == null || entry1.getValue().isEmpty()) && (entry2.getValue() == null || entry2.getValue().isEmpty())) {
                return 0;
            }
            if (entry1.getValue() == null || entry1.getValue().isEmpty()) {
                return 1;
            }
            if (entry2.getValue() == null || entry2.getValue().isEmpty()) {
                return -1;
            }
            // Only the first block of each list is compared, and the blocks keep their given order
            // inside each date.
            ScheduleBlock scheduleBlock1 = entry1.getValue().get(0);
            ScheduleBlock scheduleBlock2 = entry2.getValue().get(0);
            Date date1 = DateUtil.getDateFromString(scheduleBlock1.getStart_at());
            Date date2 = DateUtil.getDateFromString(scheduleBlock2.getStart_at());
            if (date1 == null && date2 == null) {
                return 0;
            }
            if (date1 == null) {
                return 1;
            }
            if (date2 == null) {
                return -1;
            }
            return Long.compare(date1.getTime(), date2.getTime());
        });

        // Each date contributes its title row, then its zones in sorted order, each followed by
        // its blocks.
        for (Map.Entry<String, ArrayList<ScheduleBlock>> entry : list) {
            items.add(new EditScheduleItem(null, entry.getKey(), false));
            // Groups the date's blocks by zone name. A HashMap has no order, so the sort below
            // fixes the zone order, while blocks keep their input order inside each zone.
            Map<String, List<ScheduleBlock>> scheduleByZoneMap = new HashMap<>();
            for (ScheduleBlock scheduleBlock : entry.getValue()) {
                String distributeZone = scheduleBlock.getDistribution_zone();
                if (scheduleByZoneMap.containsKey(distributeZone)) {
                    scheduleByZoneMap.get(distributeZone).add(scheduleBlock);
                } else {
                    ArrayList<ScheduleBlock> scheduleBlocks = new ArrayList<>();
                    scheduleBlocks.add(scheduleBlock);
                    scheduleByZoneMap.put(distributeZone, scheduleBlocks);
                }
            }
            ArrayList<Map.Entry<String, List<ScheduleBlock>>> listZone = new ArrayList<>(scheduleByZoneMap.entrySet());
            // Example: the zones "north", "All Zones" and "East" come out as "All Zones", "East",
            // "north", because compareTo is case-sensitive and upper case sorts before lower case.
            Collections.sort(listZone, (zone1, zone2) -> {
                String zoneName1 = zone1.getKey();
                String zoneName2 = zone2.getKey();

                if (zoneName1.equals(DISTRIBUTE_ZONE_ALL_ZONES)) {
                    return -1;
                }
                if (zoneName2.equals(DISTRIBUTE_ZONE_ALL_ZONES)) {
                    return 1;
                }

                return zoneName1.compareTo(zoneName2);
            });
            for (Map.Entry<String, List<ScheduleBlock>> entryZone : listZone) {
                // The zone row carries the zone name as its title, and the block rows after it
                // carry no title.
                items.add(new EditScheduleItem(null, entryZone.getKey(), true));
                for (ScheduleBlock scheduleBlock : entryZone.getValue()) {
                    items.add(new EditScheduleItem(scheduleBlock, null, false));
                }
            }
        }
        // The whole list has been replaced, so one full refresh is sent instead of ranged
        // notifications.
        notifyDataSetChanged();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = itemPosition;
        do {
            if (this.isHeader(headerPosition)) {
                break;
            }
            headerPosition--;
        } while (headerPosition >= 0);
        return headerPosition < 0 ? 0 : headerPosition;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // The views are looked up and null-checked here, so a header layout that lacks either ID
        // is skipped instead of failing. The duration is hidden to match TitleViewHolder.
        EditScheduleItem item = items.get(headerPosition);
        TextView tvDuration = header.findViewById(R.id.tv_duration);
        if (tvDuration != null) {
            tvDuration.setVisibility(View.GONE);
        }
        TextView tvDay = header.findViewById(R.id.tv_day);
        if (tvDay != null) {
            tvDay.setText(item.title);
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        EditScheduleItem item = items.get(itemPosition);
        // Only date title rows stick; zone rows are also block-less, but they scroll beneath the
        // pinned date.
        return item.scheduleBlock == null && !item.isDistributeZone;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.li_schedule_title;
    }

    /**
     * One row of the flat list. A block row has scheduleBlock set, a zone row has the zone name in
     * title with isDistributeZone true, and a date title row has only a title.
     */
    class EditScheduleItem {
        private final ScheduleBlock scheduleBlock;
        private final String title;
        private final boolean isDistributeZone;
        /**
         * Cleared after the server answers HTTP 422 for this block. The row then stays disabled
         * until setEditScheduleBlocks creates new items.
         */
        private boolean isAvailable = true;

        EditScheduleItem(@Nullable ScheduleBlock scheduleBlock, @Nullable String title, boolean isDistributeZone) {
            this.scheduleBlock = scheduleBlock;
            this.title = title;
            this.isDistributeZone = isDistributeZone;
        }
    }

    /**
     * Row for one schedule block: it shows the time and seat status, and its icon joins or leaves
     * the block.
     */
    class EditBlockViewHolder extends BaseViewHolder {

        @BindView(R.id.cl_main_edit_block)
        ConstraintLayout clMainEditBlock;

        @BindView(R.id.iv_add_remove_block)
        ImageView ivAddRemoveBlock;

        @BindView(R.id.tv_block_time)
        TextView tvBlockTime;

        @BindView(R.id.tv_current_status)
        TextView tvCurrentStatus;

        @BindView(R.id.pb_update_block)
        ProgressBar pbUpdateBlock;

        @BindView(R.id.ll_error)
        LinearLayout llError;

        /** Posts this row's delayed dimming, so that a later bind can cancel it. */
        private final Handler handler = new Handler();

        EditBlockViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position) {
            // Holders are reused, so a spinner left over from an earlier request on another row is
            // hidden on every bind.
            pbUpdateBlock.setVisibility(View.GONE);

            EditScheduleItem editScheduleItem = items.get(position);

            if (editScheduleItem.scheduleBlock != null) {
                // A block is offered only when both the local flag and the block's own
                // availability are true; otherwise the icon is hidden and disabled and the row is
                // dimmed.
                if (editScheduleItem.isAvailable && editScheduleItem.scheduleBlock.isAvailable()) {
                    handler.removeCallbacksAndMessages(null);
                    ivAddRemoveBlock.setEnabled(true);
                    ivAddRemoveBlock.setVisibility(View.VISIBLE);
                    clMainEditBlock.setAlpha(1f);
                } else {
                    ivAddRemoveBlock.setEnabled(false);
                    ivAddRemoveBlock.setVisibility(View.INVISIBLE);
                    // The dim alpha is applied after a delay; an available block bound to this row
                    // within that 50 ms cancels it.
                    handler.postDelayed(() -> clMainEditBlock.setAlpha(0.3f), 50);
                }
                tvBlockTime.setText(editScheduleItem.scheduleBlock.getScheduleTimeString());
                // Joined blocks show "Scheduled" and a remove icon. Others show their remaining
                // slots with an add icon, so 3 slots read "3 left".
                if (editScheduleItem.scheduleBlock.isJoined()) {
                    tvCurrentStatus.setText("Scheduled");
                    tvCurrentStatus.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.color_268c81, null));
                    ivAddRemoveBlock.setImageResource(R.drawable.ic_remove);
                } else {
                    ivAddRemoveBlock.setImageResource(R.drawable.ic_add);
                    tvCurrentStatus.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.color_989898, null));
                    tvCurrentStatus.setText(String.format(Locale.US, "%d left", editScheduleItem.scheduleBlock.getRemaining_slots()));
                }
            }

            // The listener is replaced on each bind and captures this bind's item, so a tap acts
            // on the row currently shown.
            ivAddRemoveBlock.setOnClickListener(view -> {
                // The spinner takes the icon's place while the request runs, and the rebind after
                // the answer restores the icon's state.
                pbUpdateBlock.setVisibility(View.VISIBLE);
                ivAddRemoveBlock.setVisibility(View.INVISIBLE);

                // Requests a join when the block is not joined and a leave when it is.
                scheduleRepository.updateScheduleBlock(!editScheduleItem.scheduleBlock.isJoined(), editScheduleItem.scheduleBlock.id)
                        .then(o -> {
                            // isJoined still holds the state from before the request here and is
                            // only flipped below. Leaving frees a slot (+1), while joining takes
                            // one, floored at 0, so a count of 0 stays 0.
                            if (editScheduleItem.scheduleBlock.isJoined()) {
                                if (scheduleBlockStatusChangedListener != null) {
                                    scheduleBlockStatusChangedListener.onChanged(true, "Block dropped");
                                }
                                editScheduleItem.scheduleBlock.setRemaining_slots(editScheduleItem.scheduleBlock.getRemaining_slots() + 1);
                            } else {
                                if (scheduleBlockStatusChangedListener != null) {
                                    scheduleBlockStatusChangedListener.onChanged(true, "Block added");
                                }
                                editScheduleItem.scheduleBlock.setRemaining_slots(Math.max(0, editScheduleItem.scheduleBlock.getRemaining_slots() - 1));
                            }
                            editScheduleItem.scheduleBlock.setJoined(!editScheduleItem.scheduleBlock.isJoined());
                            pbUpdateBlock.setVisibility(View.GONE);
                            // Notifies the item's current position; a list rebuilt while the
                            // request was in flight no longer holds it and shows the new state.
                            int currentPosition = items.indexOf(editScheduleItem);
                            if (currentPosition != -1) notifyItemChanged(currentPosition);
                            return null;
                        })
                        .fail((ThrowableCallback<VolleyError, Object>) error -> {
                            // On failure the listener gets the message from APIErrorUtils, and the
                            // joined state is left as it was.
                            if (scheduleBlockStatusChangedListener != null) {
                                scheduleBlockStatusChangedListener.onChanged(false, APIErrorUtils.getMessageForVolleyError(error));
                            }
                            pbUpdateBlock.setVisibility(View.GONE);

                            // A 422 marks the block unavailable, so the rebind disables and dims
                            // it. When the message is the no-slots text, the count is also set to
                            // show "0 left".
                            if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 422) {
                                if (APIErrorUtils.getMessageForVolleyError(error).equalsIgnoreCase("No available slots in scheduling block")) {
                                    editScheduleItem.scheduleBlock.setRemaining_slots(0);
                                }
                                editScheduleItem.isAvailable = false;
                            }
                            int currentPosition = items.indexOf(editScheduleItem);
                            if (currentPosition != -1) notifyItemChanged(currentPosition);
                            return null;

                        });
            });
        }

    }

    /**
     * Zone row; its title is the zone key, passed through
     * StringUtil.getFirstCharacterCapitalizedString.
     */
    class DistributeZoneViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_distribute_zone)
        TextView tvDistributeZone;

        DistributeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position) {
            EditScheduleItem editScheduleItem = items.get(position);
            tvDistributeZone.setText(StringUtil.getFirstCharacterCapitalizedString(editScheduleItem.title));
        }
    }

    class TitleViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_day)
        TextView tvDay;

        @BindView(R.id.tv_duration)
        TextView tvDuration;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The duration is hidden once here because this adapter never fills it. This needs the
            // view fields to be bound by the time super returns.
            tvDuration.setVisibility(View.GONE);
        }

        @Override
        public void onBindData(int position) {
            EditScheduleItem editScheduleItem = items.get(position);
            tvDay.setText(editScheduleItem.title);
        }
    }

    /**
     * Receives each add or remove outcome: true with "Block added" or "Block dropped", or false
     * with the error message from APIErrorUtils.
     */
    public interface ScheduleBlockStatusChangedListener {
        void onChanged(boolean isSuccess, String message);
    }
}
