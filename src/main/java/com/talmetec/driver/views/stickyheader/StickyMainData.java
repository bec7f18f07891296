/*
 * Empty marker type for every entry the sticky-header adapter holds.
 */
package com.talmetec.driver.views.stickyheader;

public interface StickyMainData {
}
