/*
 * Holds the user_messages string array from a reply's meta object.
 */
package com.talmetec.driver.api.response

import com.google.gson.annotations.SerializedName

data class UserMessageMeta(@SerializedName("user_messages") val userMessages: Array<String>)
