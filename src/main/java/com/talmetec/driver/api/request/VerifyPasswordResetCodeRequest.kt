/*
 * POSTs an email and a reset code as a JSON object to the verify-reset endpoint. The reply is
 * typed as GeneralUserMessageResponse.
 */
package com.talmetec.driver.api.request

import com.android.volley.Response
import com.talmetec.driver.api.UrlBuilder
import com.talmetec.driver.api.response.GeneralUserMessageResponse
import com.google.gson.JsonObject

import java.nio.charset.Charset

class VerifyPasswordResetCodeRequest(
    val email: String,
    val code: String,
    successListener: Response.Listener<GeneralUserMessageResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<GeneralUserMessageResponse>(
    Method.POST,
    UrlBuilder.verifyResetPasswordRequestUrl(),
    GeneralUserMessageResponse::class.java,
    successListener,
    errorListener
) {
    /**
     * Builds the body fresh on each call from the two fields and encodes it with the platform
     * default charset.
     */
    override fun getBody(): ByteArray? {
        val requestBody = JsonObject()
        requestBody.addProperty("email", email)
        requestBody.addProperty("code", code)
        return requestBody.toString().toByteArray(Charset.defaultCharset())
    }
}
