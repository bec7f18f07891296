/*
 * Maps the JSON:API quarterly_driver_hours resource to the hours worked as a BigDecimal for one
 * year and one Quarter.
 */
package com.talmetec.driver.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import java.math.BigDecimal

@Type("quarterly_driver_hours")
data class DriverQuarter(
    @JsonProperty("hours_worked")
    val hoursWorked: BigDecimal,

    @JsonProperty("year")
    val year: Int,

    @JsonProperty("quarter")
    val quarter: Quarter
) : BaseModel()
