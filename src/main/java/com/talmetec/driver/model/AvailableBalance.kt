/*
 * Wraps a single balance as a BigDecimal, which keeps decimal amounts exact.
 */
package com.talmetec.driver.model

import java.math.BigDecimal

data class AvailableBalance(val balance: BigDecimal)
