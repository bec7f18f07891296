package com.talmetec.driver.views.stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost visible row over the top of the list. When the next header
 * reaches it, the drawn header is pushed up by that header instead of overlapping it.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface listener;

    public StickHeaderItemDecoration(@NonNull StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Child 0 is the topmost laid-out row; an empty list draws nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A row with no adapter position, such as one being removed, draws no header this frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        // The header view is inflated, bound and measured again on every draw, and is never added
        // to the list.
        View header = getHeaderViewForItem(headerPosition, parent);

        // The first row below the header's bottom edge that is itself a header pushes it up.
        View childInContact = getChildInContact(parent, header.getBottom());
        int contactPosition = childInContact == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(childInContact);
        if (contactPosition != RecyclerView.NO_POSITION && listener.isHeader(contactPosition)) {
            c.save();
            // Shifted up by the part that overlaps the next header. With a height of 48 and the
            // next header's top at 30, it is drawn at -18.
            c.translate(0, childInContact.getTop() - header.getHeight());
            header.draw(c);
            c.restore();
            return;
        }

        // With no header touching its bottom edge, the header is drawn at the very top.
        header.draw(c);
    }

    private View getHeaderViewForItem(int headerPosition, RecyclerView parent) {
        View header = LayoutInflater.from(parent.getContext())
                .inflate(listener.getHeaderLayout(headerPosition), parent, false);
        listener.bindHeaderData(header, headerPosition);

        // Measured at the list's width, with the height its content needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the header take the height its content needs.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // The list's padding is taken off, and the header's own layout params decide match, wrap
        // or a fixed size.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(childWidthSpec, childHeightSpec);
        // Laid out at 0,0 because it is only drawn and never attached; the translate in onDrawOver
        // places it.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Top inclusive, bottom exclusive: returns the first row that spans contactPoint, or
            // null when none does, as below the last row.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * What the list tells the decoration about its rows and their headers.
     */
    public interface StickyHeaderInterface {
        /**
         * Position of the header that the row at itemPosition belongs to.
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * The layout resource inflated for that header on every draw.
         */
        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        /**
         * Asked about the row touching the drawn header's bottom edge, to decide whether that row
         * pushes the header up.
         */
        boolean isHeader(int itemPosition);
    }
}
