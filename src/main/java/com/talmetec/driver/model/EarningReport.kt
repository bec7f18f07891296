package com.talmetec.driver.model

/**
 * The earnings report body: incomes and their summary under "data".
 */
data class EarningReport(val data: Data)
