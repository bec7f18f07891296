/*
 * Pairs a list of incomes with an earnings report summary.
 */
package com.talmetec.driver.model

data class Data(val incomes: List<Income>, val summary: EarningReportSummary)
