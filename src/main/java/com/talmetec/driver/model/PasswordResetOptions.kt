/*
 * JSON:API reset_options resource saying whether email or SMS password reset is offered, with an
 * optional message.
 */
package com.talmetec.driver.model

import com.github.jasminb.jsonapi.annotations.Type

@Type("reset_options")
data class PasswordResetOptions(
    val email: Boolean,
    val sms: Boolean,
    val message: String?
) : BaseModel() {
    constructor() : this(
        false,
        false,
        null
    )
}
