/*
 * Sends a POST to the reset-password URL whose JSON body carries only the given email. The
 * server's reply is parsed as a GeneralUserMessageResponse and delivered to one of the two
 * listeners.
 */
package com.talmetec.driver.api.request

import com.android.volley.Response
import com.talmetec.driver.api.UrlBuilder
import com.talmetec.driver.api.response.GeneralUserMessageResponse
import com.google.gson.JsonObject

import java.nio.charset.Charset

/**
 * Asks the server to email a password reset code to the account.
 */
class PasswordResetRequest(
    val email: String,
    successListener: Response.Listener<GeneralUserMessageResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<GeneralUserMessageResponse>(
    Method.POST,
    UrlBuilder.makeResetPasswordRequestUrl(),
    GeneralUserMessageResponse::class.java,
    successListener,
    errorListener
) {
    override fun getBody(): ByteArray? {
        val requestBody = JsonObject()
        requestBody.addProperty("email", email)
        return requestBody.toString().toByteArray(Charset.defaultCharset())
    }
}
