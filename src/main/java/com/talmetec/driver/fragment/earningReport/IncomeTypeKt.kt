/*
 * Maps an income type string to IncomeType ignoring case, so "Tips" gives TIP; null or unknown
 * text gives OTHER.
 */
@file:JvmName("IncomeTypeKt")

package com.talmetec.driver.fragment.earningReport

import java.util.Locale

fun getIncomeType(type: String?): IncomeType {
    if (type == null) {
        return IncomeType.OTHER
    }
    return when (type.lowercase(Locale.ROOT)) {
        "base pay" -> IncomeType.BASE
        "tips" -> IncomeType.TIP
        "adjustment" -> IncomeType.ADJUSTMENT
        "review" -> IncomeType.REVIEW
        else -> IncomeType.OTHER
    }
}
