/*
 * Wraps a JSON API response as an ApiResult. The call counts as a success when result is present,
 * and resultData returns that result. The message property joins the top-level message and every
 * entry of messages into one string. Known server keys are swapped for localized text from
 * MESSAGES_MAP.
 */
package com.meldetra.aiboxing.http.entity

import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.R

import app.network.ApiResult

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HttpResult<T> : ApiResult<T>, Serializable {
    private var result: T? = null
    @SerializedName("message")
    private var rawMessage: String? = null
    private var messages: List<Message>? = null

    data class Message(val name: String? = null, val detail: String? = null)

    override val message: String
        get() {
            // Pieces are joined with no separator. For example, message "Not Found" plus an entry
            // named "jwt-expired" gives both localized strings back to back, and no message with
            // no entries gives an empty string.
            var ret = ""
            rawMessage?.let {
                ret += (MESSAGES_MAP[it] ?: it)
            }
            messages?.forEach {
                // An entry whose name is null or unmapped falls back to its detail, or adds
                // nothing.
                ret += (MESSAGES_MAP[it.name ?: ""] ?: it.detail ?: "")
            }
            return ret
        }

    override val resultData: T?
        get() = result

    /**
     * A response with a message but a null result counts as a failure.
     */
    override val isSuccess: Boolean
        get() = result != null

    companion object {
        /**
         * Filled once from App.getAppContext() on first companion use, in that moment's locale.
         */
        val MESSAGES_MAP: Map<String, String> = mapOf(
            "Not Found" to App.getAppContext().getString(R.string.url_not_found),
            "jwt-expired" to App.getAppContext().getString(R.string.phone_verification_failed),
            "failed-to-send-verification-code" to App.getAppContext().getString(R.string.get_sms_auth_code_fail),
            "phone_number-improper-format" to App.getAppContext().getString(R.string.input_right_number),
            "phone-verification-failed" to App.getAppContext().getString(R.string.phone_verification_failed),
            "verification-code-sent-recently" to App.getAppContext().getString(R.string.verification_code_sent_recently),
        )
    }
}
