/*
 * Marks a list entry as a header that supplies its own layout and view type.
 */
package com.talmetec.driver.views.stickyheader;

public interface HeaderData extends StickyMainData {
    int getHeaderLayout();

    int getHeaderType();
}
