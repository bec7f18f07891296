/*
 * Names the kinds of list the selection bottom sheet can show.
 */
package com.talmetec.libraries.bottomsheet

enum class BottomSheetSelectionType {
    COUNTRY
}
