/*
 * Names each kind of income along with a display label.
 */
package com.talmetec.driver.fragment.earningReport

enum class IncomeType(val typeName: String) {
    BASE("base pay"),
    TIP("tips"),
    ADJUSTMENT("Adjustment"),
    REVIEW("Review"),
    OTHER("other")
}
