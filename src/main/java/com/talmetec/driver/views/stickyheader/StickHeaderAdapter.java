/*
 * Adapter base for a list of StickyMainData entries in which any HeaderData entry is a section
 * header. It registers its own StickHeaderItemDecoration when attached to a RecyclerView. It then
 * answers the decoration's questions: which positions are headers, which layout a header uses and
 * which header owns a given item.
 */
package com.talmetec.driver.views.stickyheader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class StickHeaderAdapter extends RecyclerView.Adapter
        implements StickHeaderItemDecoration.StickyHeaderInterface {
    /** Filled by the subclass; empty until then. */
    protected List<StickyMainData> mData = new ArrayList<>();
    private final StickHeaderItemDecoration stickHeaderItemDecoration = new StickHeaderItemDecoration(this);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter's one decoration is removed before it is added, so attaching the adapter
        // again draws the sticky header once.
        recyclerView.removeItemDecoration(stickHeaderItemDecoration);
        recyclerView.addItemDecoration(stickHeaderItemDecoration);
    }

    @Override
    public final int getItemViewType(int position) {
        // Header entries report their own view type; every other entry goes to getViewType, which
        // subclasses override.
        if (mData.get(position) instanceof HeaderData) {
            return ((HeaderData)mData.get(position)).getHeaderType();
        }

        return getViewType(position);
    }

    @Override
    public boolean isHeader(int position) {
        return mData.get(position) instanceof HeaderData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getHeaderLayout(int position) {
        // Only valid for a header position; any other entry fails the cast.
        return ((HeaderData)mData.get(position)).getHeaderLayout();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Scans backwards from the item to the nearest header. With headers at 0 and 5, item 7
        // checks 7, 6 and 5 and returns 5; if no header is found the result stays 0.
        int headerPosition = 0;
        int currentPosition = itemPosition;
        do {
            if (this.isHeader(currentPosition)) {
                headerPosition = currentPosition;
                break;
            }
            currentPosition -= 1;
        } while (currentPosition >= 0);

        return headerPosition;
    }

    protected int getViewType(int position) {
        return 0;
    }

}
