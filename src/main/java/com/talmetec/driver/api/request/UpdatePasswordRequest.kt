/*
 * Sends a PUT whose JSON body carries the email, the reset code, and the new password with its
 * confirmation. The reply is typed as GeneralUserMessageResponse.
 */
package com.talmetec.driver.api.request

import com.android.volley.Response
import com.talmetec.driver.api.UrlBuilder
import com.talmetec.driver.api.response.GeneralUserMessageResponse
import com.google.gson.JsonObject

import java.nio.charset.Charset

class UpdatePasswordRequest(
    val email: String,
    val password: String,
    val confirmPassword: String,
    val code: String,
    successListener: Response.Listener<GeneralUserMessageResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<GeneralUserMessageResponse>(
    Method.PUT,
    UrlBuilder.updatePasswordRequestUrl(),
    GeneralUserMessageResponse::class.java,
    successListener,
    errorListener
) {
    override fun getBody(): ByteArray? {
        val requestBody = JsonObject()
        requestBody.addProperty("email", email)
        requestBody.addProperty("password", password)
        requestBody.addProperty("password_confirmation", confirmPassword)
        requestBody.addProperty("code", code)
        // The confirmation goes under the snake_case key password_confirmation. The text is
        // encoded with the platform default charset, and a fresh body is built on each call.
        return requestBody.toString().toByteArray(Charset.defaultCharset())
    }
}
