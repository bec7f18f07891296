/*
 * Asks for the password reset options of an email address, which is passed to the URL builder. The
 * reply is parsed as a single JSON:API document into a PasswordResetOptions. The parsed object
 * goes to the success listener; any failure goes to the error listener as a VolleyError.
 */
package com.talmetec.driver.api.request

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.driver.api.UrlBuilder
import com.talmetec.driver.model.PasswordResetOptions
import com.talmetec.driver.util.AppUtil

/**
 * First step of a password reset: asks which ways of resetting the account allows, read as a
 * JSON:API reset_options resource.
 */
class PasswordResetOptionsRequest(
    email: String,
    successListener: Response.Listener<PasswordResetOptions>,
    errorListener: Response.ErrorListener
) : ApiRequest<PasswordResetOptions>(
    Method.GET,
    UrlBuilder.getPasswordResetOptionsUrl(email),
    PasswordResetOptions::class.java,
    successListener,
    errorListener
) {
    /**
     * response is nullable to match the Java signature. Any failure inside, while reading the text
     * or while parsing, becomes an error response instead of being thrown out of this method.
     */
    override fun getResponse(response: NetworkResponse?): Response<PasswordResetOptions> {
        return try {
            val json = getStringResponse(response)
            val options = AppUtil.getResourceConverter(PasswordResetOptions::class.java)
                .readDocument(json.toByteArray(), PasswordResetOptions::class.java).get()
            Response.success(options, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }
}
