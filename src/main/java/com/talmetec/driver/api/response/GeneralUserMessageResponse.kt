/*
 * Response body wrapping a meta object with user-facing messages.
 */
package com.talmetec.driver.api.response

data class GeneralUserMessageResponse(val meta: UserMessageMeta)
