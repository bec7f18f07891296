/*
 * Shows one header row followed by one card per restaurant entry from AssignmentRepository:
 * position 0 is the header and position p shows entry p - 1, so the item count is the entry count
 * plus one. The header lists the repository's name map and animates a collapse toggle. Each card
 * sorts its entry's assignments by delivery state to choose the action button, and once every
 * restaurant assignment has started it also lists the orders with their meals and checkboxes.
 * Checked meals are kept in SimplePreferences under a key built from the contact's names. Button
 * taps change delivery states on the shared model objects in place, rebind the card and pass the
 * affected list to the listener.
 */
package com.talmetec.driver.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.model.Contact;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.model.InstructionItem;
import com.talmetec.driver.model.RestaurantAssignment;
import com.talmetec.driver.util.LocaleManager;
import com.talmetec.driver.util.SimplePreferences;
import com.talmetec.driver.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Both injected fields are read during binding and item counting, so they must be set before
 * RecyclerView queries the adapter.
 */
public class RestaurantAssignmentsAdapter extends RecyclerView.Adapter<RestaurantAssignmentsAdapter.AssignmentBaseViewHolder> {
    private final OnRestaurantsAssignmentAdapterListener listener;
    @Inject
    AssignmentRepository assignmentRepository;
    @Inject
    SimplePreferences simplePreferences;

    /**
     * The lists given to these callbacks are a holder's own fields, which that holder clears and
     * refills on its next bind, so a listener that keeps them must copy them.
     */
    public interface OnRestaurantsAssignmentAdapterListener {
        void onClickStartNavigation(ArrayList<RestaurantAssignment> assignments);
        void onClickFinishPickup(ArrayList<RestaurantAssignment> assignments);
        void onClickNavigate(ArrayList<RestaurantAssignment> assignments);
    }

    public RestaurantAssignmentsAdapter(OnRestaurantsAssignmentAdapterListener listener) {
        this.listener = listener;
        // Injecting in the constructor sets the repository before getItemCount can first be
        // called.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }


    /**
     * Each holder binds its annotated views once when it is created; onBindData then receives the
     * adapter position, where 0 is the header.
     */
    abstract class AssignmentBaseViewHolder extends RecyclerView.ViewHolder {

        public AssignmentBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        abstract void onBindData(int position);
    }

    // Header viewholder with the collapsible order summary
    public class AssignmentViewHeaderViewHolder extends AssignmentBaseViewHolder {
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.iv_collapse_expand_summary)
        ImageView ivCollapseExpandSummary;
        @BindView(R.id.divider5)
        View divider;

        /**
         * isExpandOrderSummary records whether the summary is shown; isAnimating blocks taps while
         * the 250 ms icon rotation runs.
         */
        private boolean isExpandOrderSummary = false;
        private boolean isAnimating = false;

        public AssignmentViewHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void onBindData(int position) {
            // Builds one line per name map entry, formatted as "#key: value"; for example, entries
            // 7 to x and 9 to y give "#7: x\n#9: y".
            StringBuilder sb = new StringBuilder();
            for (Map.Entry entry : assignmentRepository.getNameMap().entrySet()) {
                sb.append(String.format(Locale.US, "#%s: %s\n", entry.getKey(), entry.getValue()));
            }
            // The trailing newline is removed only when text exists; on an empty map
            // deleteCharAt(-1) would throw.
            if (!sb.toString().isEmpty()) {
                sb.deleteCharAt(sb.length() - 1);
            }
            tvSummary.setText(sb);
        }

        @OnClick({R.id.tv_order_summary_title, R.id.iv_collapse_expand_summary})
        public void onClickCollapseExpand() {
            // isAnimating is reset only in onAnimationEnd, so taps made during the rotation are
            // ignored.
            if (isAnimating) return;
            isAnimating = true;

            ValueAnimator valueAnimator;
            // Collapsing turns the icon from 180 back to 0 degrees and hides the divider;
            // expanding turns it from 0 to 180 and shows it.
            if (isExpandOrderSummary) {
                valueAnimator = ValueAnimator.ofFloat(180, 0);
                divider.setVisibility(View.GONE);
            } else {
                valueAnimator = ValueAnimator.ofFloat(0, 180);
                divider.setVisibility(View.VISIBLE);
            }

            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                ivCollapseExpandSummary.setRotation(value);
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnimator.start();

            // The summary is shown or hidden at once, not with the animation, and the flag flips
            // last so the checks above still see the state from before the tap.
            tvSummary.setVisibility(isExpandOrderSummary ? View.GONE : View.VISIBLE);
            isExpandOrderSummary = !isExpandOrderSummary;
        }
    }

    public class RestaurantAssignmentViewHolder extends AssignmentBaseViewHolder {
        @BindView(R.id.tv_restaurant_name)
        TextView tvRestaurantName;
        @BindView(R.id.ll_assignment_order)
        LinearLayout llAssignmentOrder;
        @BindView(R.id.tv_restaurant_pickup_notes)
        TextView tvPickupNotes;
        @BindView(R.id.tv_restaurant_pickup_notes_title)
        TextView tvPickupNotesTitle;
        @BindView(R.id.btn_action)
        Button btnAction;

        /**
         * Filled by onBindData and read by onClickAction; assignments in any other state, or with
         * a null state, go into neither list.
         */
        private final ArrayList<RestaurantAssignment> unstartedAssignments = new ArrayList<>();
        private final ArrayList<RestaurantAssignment> startedOrArrivedAssignments = new ArrayList<>();

        public RestaurantAssignmentViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.btn_action)
        public void onClickAction() {
            if (listener == null) {
                return;
            }

            // Unstarted assignments take priority. A first tap sets them all to "started", and the
            // rebind then moves them into startedOrArrivedAssignments, so the next tap sets them
            // to "completed" and the card shows the picked-up button, which has no action.
            if (!unstartedAssignments.isEmpty()) {
                for (RestaurantAssignment assignment : unstartedAssignments) {
                    assignment.setDelivery_state("started");
                }
                // The states have already changed on the shared objects, so the rebind this
                // requests shows the new button label.
                notifyItemChanged(getAdapterPosition());
                listener.onClickStartNavigation(unstartedAssignments);
            } else {
                if (!startedOrArrivedAssignments.isEmpty()) {
                    // Notify the complete pickup
                    for (RestaurantAssignment assignment : startedOrArrivedAssignments) {
                        assignment.setDelivery_state("completed");
                    }
                    notifyItemChanged(getAdapterPosition());
                    listener.onClickFinishPickup(startedOrArrivedAssignments);
                }
            }
        }

        @OnClick(R.id.btn_navigate)
        public void onClickNavigate() {
            if (listener == null) {
                return;
            }
            if (assignmentRepository.getRestaurantEntries().isEmpty()) {
                return;
            }
            // Adapter position p maps to restaurant entry p - 1 because position 0 is the header,
            // so card 1 navigates with entry 0's list.
            listener.onClickNavigate(
                    assignmentRepository.getRestaurantEntries()
                            .get(getAdapterPosition() - 1)
                            .getValue());
        }

        @Override
        void onBindData(int position) {
            Context context = btnAction.getContext();
            // The card's name and pickup notes come from the first assignment of the entry.
            RestaurantAssignment assignment =
                    assignmentRepository.getRestaurantEntries()
                            .get(position - 1)
                            .getValue()
                            .get(0);
            Contact contact = assignment.getContact();
            if (contact != null) {
                // English shows "name foreign_name" and other languages show "foreign_name name",
                // both in upper case; a null foreign name becomes empty, so a name of "abc" gives
                // "ABC " in English.
                if (LocaleManager.getLanguage(context).equals("en")) {
                    tvRestaurantName.setText(String.format(Locale.US,
                            "%s %s", contact.getName(),
                            contact.getForeign_name() == null ? "" : contact.getForeign_name())
                            .toUpperCase()
                    );
                    setPickupNotes(assignment.getPickupInstructionsEN());
                } else {
                    tvRestaurantName.setText(String.format(Locale.US,
                            "%s %s",
                            contact.getForeign_name() == null ? "" : contact.getForeign_name(),
                            contact.getName())
                            .toUpperCase()
                    );
                    setPickupNotes(assignment.getPickupInstructionsZH());
                }
            } else {
                // A recycled card would otherwise keep the previous restaurant's name and notes.
                tvRestaurantName.setText("");
                setPickupNotes(null);
            }
            // Holders are recycled, so the lists and order rows from the previous bind are
            // cleared; without this they would build up across binds.
            unstartedAssignments.clear();
            startedOrArrivedAssignments.clear();
            llAssignmentOrder.removeAllViews();

            for (RestaurantAssignment a : assignmentRepository.getRestaurantEntries()
                    .get(position - 1)
                    .getValue()) {
                if (a.getDelivery_state() != null) {
                    switch (a.getDelivery_state()) {
                        case "unstarted":
                            unstartedAssignments.add(a);
                            break;
                        case "started":
                        case "arrived":
                            startedOrArrivedAssignments.add(a);
                            break;
                    }
                }

                // Every assignment is sorted into a list, but order rows are added only once the
                // repository reports that all restaurant assignments have started; until then the
                // container stays empty.
                if (!assignmentRepository.allRestaurantAssignmentsStarted()) continue;

                View orderView = LayoutInflater.from(context)
                        .inflate(R.layout.li_assignment_order, llAssignmentOrder, false);
                TextView tvOrderRef = orderView.findViewById(R.id.tv_order_ref);
                DeliveryAssignment deliveryAssignment =
                        assignmentRepository.getDeliveryAssignmentWithOrderRef(a.getOrder_ref());
                // With no matching delivery assignment, the order ref is empty, so the row reads
                // "Order #", and the check keys below end in a space.
                String orderRef = deliveryAssignment != null ? deliveryAssignment.getOrder_ref() : "";
                tvOrderRef.setText(String.format(Locale.US, "Order #%s", orderRef));
                TextView tvOrderStatus = orderView.findViewById(R.id.tv_order_status);
                tvOrderStatus.setText(a.getOrderStatusString(tvOrderStatus.getResources()));
                tvOrderStatus.setTextColor(a.getOrderStatusTextColor());
                LinearLayout llMeal = orderView.findViewById(R.id.ll_order_meal);

                // An order with a null item list is shown without meals; the later assignments of
                // this entry are still classified and shown.
                if (a.getItems() == null) {
                    llAssignmentOrder.addView(orderView);
                    continue;
                }
                for (InstructionItem instructionItem : a.getItems()) {
                    View mealView = LayoutInflater.from(context)
                            .inflate(R.layout.li_assignment_order_meal, llMeal, false);
                    TextView tvMeal = mealView.findViewById(R.id.tv_meal_name);
                    TextView tvMealEnglishName = mealView.findViewById(R.id.tv_english_name);
                    // English shows only the name. Otherwise the name is shown alone when it
                    // exists and the foreign name is null; in every other case the foreign name is
                    // the main line and the name is the second line.
                    if (LocaleManager.getLanguage(context).equals("en")) {
                        tvMeal.setText(instructionItem.getName());
                        tvMealEnglishName.setText("");
                    } else {
                        if (instructionItem.getName() != null && instructionItem.getForeign_name() == null) {
                            tvMeal.setText(instructionItem.getName());
                            tvMealEnglishName.setText("");
                        } else {
                            tvMeal.setText(instructionItem.getForeign_name());
                            tvMealEnglishName.setText(instructionItem.getName());
                        }
                    }

                    // TextView stores a null text as empty, so a null name in the last case above
                    // also hides the second line.
                    if (tvMealEnglishName.getText().toString().isEmpty()) {
                        tvMealEnglishName.setVisibility(View.GONE);
                    } else {
                        tvMealEnglishName.setVisibility(View.VISIBLE);
                    }

                    TextView tvMealCount = mealView.findViewById(R.id.tv_meal_count);
                    // A null quantity is shown as X0; only quantities above 1 get the red badge
                    // with white text.
                    int quantity = instructionItem.getQuantity() == null ?
                            0 : instructionItem.getQuantity();
                    tvMealCount.setText(String.format(Locale.US, "X%d", quantity));
                    if (quantity > 1) {
                        tvMealCount.setBackgroundResource(R.drawable.bg_red_round);
                        tvMealCount.setTextColor(Color.WHITE);
                    } else {
                        tvMealCount.setBackgroundResource(0);
                        tvMealCount.setTextColor(Color.BLACK);
                    }

                    CheckBox cb = mealView.findViewById(R.id.cb_meal);
                    // The stored state is applied before the change listener is attached, so
                    // restoring a check does not write back to preferences.
                    cb.setChecked(false);
                    for (String s : getCheckedValues(a)) {
                        // A meal is checked when the stored list holds "<meal name> <order ref>";
                        // for example, meal "Rice" in order "A1" gives "Rice A1", and a null name
                        // formats as "null A1".
                        if (s.equals(String.format(Locale.US, "%s %s", instructionItem.getName(), orderRef))) {
                            cb.setChecked(true);
                            break;
                        }
                    }
                    cb.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                        // With no contact there is no key, and the check is not stored.
                        if (a.getContact() == null) return;
                        // The stored list is read again on each toggle, so checks written by other
                        // checkboxes of the same contact are kept.
                        ArrayList<String> checkedValues = getCheckedValues(a);

                        String meal = String.format(Locale.US, "%s %s", instructionItem.getName(), orderRef);
                        if (isChecked) {
                            checkedValues.add(meal);
                        } else {
                            // Unchecking removes every copy of the key, not only the first.
                            Iterator<String> iter = checkedValues.iterator();
                            while (iter.hasNext()) {
                                String str = iter.next();
                                if (str != null && str.equals(meal)) {
                                    iter.remove();
                                }
                            }
                        }
                        // The preference key matches the one getCheckedValues reads: the contact
                        // name and foreign name joined by a space. All assignments with the same
                        // contact names share one list, and the order ref in each value keeps
                        // their meals apart.
                        simplePreferences.put(String.format(Locale.US, "%s %s",
                                a.getContact().getName(),
                                a.getContact().getForeign_name() == null ? "" : a.getContact().getForeign_name())
                                , StringUtil.joinString(",", checkedValues));
                    }));

                    llMeal.addView(mealView);
                }
                llAssignmentOrder.addView(orderView);
            }
            // The button shows start when any assignment is unstarted, otherwise complete when any
            // is started or arrived, and otherwise the green picked-up state.
            if (!unstartedAssignments.isEmpty()) {
                // Need to display start navigation button
                btnAction.setText(context.getText(R.string.txt_assignment_action_button_title_start));
                btnAction.setBackgroundResource(R.drawable.bg_red_round);
            } else if (!startedOrArrivedAssignments.isEmpty()) {
                // Need to display complete pickup button
                btnAction.setText(context.getText(R.string.txt_assignment_action_button_title_complete));
                btnAction.setBackgroundResource(R.drawable.bg_red_round);
            } else {
                btnAction.setText(context.getText(R.string.txt_assignment_action_button_title_picked_up));
                btnAction.setBackgroundResource(R.drawable.bg_green_round);
            }
        }

        /**
         * Reads the comma-separated checked meals for the assignment's contact. With no stored
         * value, split gives one empty element, and no meal key matches it; with no contact, no
         * meal is checked.
         */
        private ArrayList<String> getCheckedValues(RestaurantAssignment assignment) {
            if (assignment.getContact() == null) return new ArrayList<>();
            String checkedValues = simplePreferences.get(
                    String.format(Locale.US,
                            "%s %s",
                            assignment.getContact().getName(),
                            assignment.getContact().getForeign_name() == null ? "" : assignment.getContact().getForeign_name()),
                    "");
            String[] split = checkedValues.split(",");
            return new ArrayList<>(Arrays.asList(split));
        }

        /**
         * A null or empty note hides both the note and its title; the old note text is left in
         * place but is not shown.
         */
        private void setPickupNotes(String s) {
            if (!TextUtils.isEmpty(s)) {
                tvPickupNotes.setVisibility(View.VISIBLE);
                tvPickupNotesTitle.setVisibility(View.VISIBLE);
                tvPickupNotes.setText(s);
            } else {
                tvPickupNotes.setVisibility(View.GONE);
                tvPickupNotesTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The ordinals serve as the view type numbers: HEADER is 0 and ITEM_VIEW is 1.
     */
    private enum AssignmentViewType {
        HEADER,
        ITEM_VIEW
    }

    @Override
    public AssignmentBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than the header's gets a restaurant card.
        if (viewType == AssignmentViewType.HEADER.ordinal()) {
            return new AssignmentViewHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.li_assignment_hearder, parent, false));
        } else {
            return new RestaurantAssignmentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.li_assignment, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(AssignmentBaseViewHolder holder, int position) {
        holder.onBindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 ? AssignmentViewType.HEADER : AssignmentViewType.ITEM_VIEW).ordinal();
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty repository still shows one row.
        return assignmentRepository.getRestaurantEntries().size() + 1;
    }
}
