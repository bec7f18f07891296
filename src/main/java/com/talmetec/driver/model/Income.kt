/*
 * Represents one income entry and turns its type string into a display label. Base, tip and review
 * entries use fixed string resources, while adjustment or other entries show their public note
 * when one is present.
 */
package com.talmetec.driver.model

import android.content.res.Resources
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.fragment.earningReport.IncomeType
import com.talmetec.driver.fragment.earningReport.getIncomeType
import com.talmetec.driver.util.StringUtil
import com.google.gson.annotations.SerializedName

data class Income(
    val attributes: Attributes,
    @SerializedName("created_at")
    val createdAt: String,
    val order: String?,
    val type: String
) {

    /**
     * Delegates to getIncomeType, so the label that description picks depends on how that function
     * maps the raw string.
     */
    fun incomeType(): IncomeType {
        return getIncomeType(type)
    }

    fun description(): String {
        val resources: Resources = TalmetecApplication.getInstance().resources
        return when (val type = incomeType()) {
            IncomeType.BASE -> {
                resources.getString(R.string.txt_base)
            }

            IncomeType.TIP -> {
                resources.getString(R.string.txt_tips)
            }

            IncomeType.REVIEW -> {
                resources.getString(R.string.txt_review_bonus)
            }

            IncomeType.ADJUSTMENT,
            IncomeType.OTHER -> {
                // Prefer the public note; otherwise fall back to the generic label
                attributes.publicNote?.let {
                    StringUtil.getFirstCharacterCapitalizedString(it)
                } ?: when (type) {
                    // Reached only when publicNote is null; the outer type then chooses between
                    // the adjustments and other labels.
                    IncomeType.ADJUSTMENT -> resources.getString(R.string.txt_adjustments)
                    else -> resources.getString(R.string.txt_other)
                }
            }
        }
    }
}
