/*
 * Maps the JSON:API daily_driver_hours resource to a local driving date string and the hours
 * worked as a BigDecimal.
 */
package com.talmetec.driver.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import java.math.BigDecimal

@Type("daily_driver_hours")
data class DriverHour(
    @JsonProperty("driving_date_local")
    val drivingDate: String,

    @JsonProperty("hours_worked")
    val hoursWorked: BigDecimal
) : BaseModel()
