/*
 * Shows a screen where the user enters a four-character SMS code sent to the phone number passed
 * in the launching intent, then logs in with it. A hidden edit text takes the typed characters,
 * and its watcher copies them into four display boxes, enabling the confirm button only at exactly
 * four. Every request goes through http, which runs a suspend block against the Api service from
 * apiService on the IO dispatcher and switches back to the main thread for loading hints, toasts
 * and callbacks. Confirming calls login and then getUserInfo, saves the user and closes the
 * screen. The resend button asks for a new code and restarts the countdown that onCreate also
 * starts.
 */
package com.meldetra.aiboxing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import com.meldetra.aiboxing.http.entity.SmsAuthRequest
import com.meldetra.aiboxing.http.entity.User
import com.meldetra.aiboxing.http.entity.UserRequest
import d.a.a.BaseActivity
import d.a.a.check
import d.a.a.g2.UserStore
import d.a.a.h2.ToastUtils
import d.a.a.h2.ViewUtils
import d.a.a.j2.Api
import d.a.a.j2.ApiClient
import d.a.a.j2.BaseUrl
import d.e.a.c.StatusBarUtils
import kotlinx.android.synthetic.main.activity_sms_auth.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class SmsAuthActivity : BaseActivity() {
    /**
     * Read lazily from the intent's "phone_number_key" extra and may be null; the resend and
     * confirm handlers then skip their requests.
     */
    val phone by lazy { intent.getStringExtra("phone_number_key") }

    // Disables the "get again" button and counts down from 60 before enabling it again
    fun reGetSmsCode() {
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { re_get_text_view.isEnabled = false }

            // The loop runs 61 times and waits one second before each label update, so the button
            // reads 60 after the first second and 0 after about 61 seconds.
            for (i in 60 downTo 0) {
                delay(1000)

                withContext(Dispatchers.Main) { re_get_text_view.text = "${getString(R.string.re_get)}(${i})" }
            }

            withContext(Dispatchers.Main) {
                re_get_text_view.text = getString(R.string.re_get)
                re_get_text_view.isEnabled = true
            }
        }
    }

    // Retrofit instances and services are cached per base URL
    private fun apiService(): Api = synchronized(ApiClient) {
        // When the Api interface carries a BaseUrl annotation, its value overrides the default
        // base URL held by ApiClient.
        val baseUrl = Api::class.java.getAnnotation(BaseUrl::class.java)?.value ?: ApiClient.baseUrl

        val retrofit = if (ApiClient.retrofitMap.containsKey(baseUrl)) {
            ApiClient.retrofitMap[baseUrl]!!
        } else {
            // For an unknown base URL, a Retrofit is built from the default one with only the URL
            // changed; this needs retrofitMap to already hold an entry for ApiClient.baseUrl,
            // otherwise the !! throws.
            ApiClient.retrofitMap[ApiClient.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
        }

        // Services are keyed by interface name plus base URL, so the same interface under another
        // URL gets its own instance; the check and the store both happen under the lock on
        // ApiClient, so calls through here create at most one service per key.
        if (ApiClient.serviceMap[Api::class.java.name + baseUrl] == null) {
            val service = retrofit.create(Api::class.java)
            ApiClient.serviceMap[Api::class.java.name + baseUrl] = service
            service
        } else {
            ApiClient.serviceMap[Api::class.java.name + baseUrl] as Api
        }
    }

    // Runs the request off the main thread, showing a loading hint and reporting the result on the main thread
    private fun <T> http(
            loadingText: String?,
            onSuccess: ((T) -> Unit)? = null,
            onError: ((Exception) -> Unit)? = null,
            block: suspend Api.() -> T
    ) {
        scope.launch(Dispatchers.IO) {
            // A null or empty loadingText runs the request with no loading hint, though
            // hideLoading is still called on both outcomes.
            if (!loadingText.isNullOrEmpty()) {
                withContext(Dispatchers.Main) { showLoading(loadingText) }
            }

            try {
                // Any exception from resolving the service or from the block lands in the catch
                // below, on the IO thread.
                val result = apiService().block()

                withContext(Dispatchers.Main) {
                    hideLoading()
                    onSuccess?.invoke(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                withContext(Dispatchers.Main) {
                    hideLoading()
                    // The toast appears only when the exception has a message; onError runs either
                    // way.
                    e.message?.let { ToastUtils.show(it) }
                    onError?.invoke(e)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setLightStatusBar(this, true)
        StatusBarUtils.fitStatusBar(this)

        setContentView(R.layout.activity_sms_auth)

        // Each click handler here ignores a click that comes within 500 ms of the last accepted
        // one and records the time only when it acts; the time is shared through ViewUtils, so a
        // tap on one of these views briefly blocks the others too.
        back_image_view.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                finish()
                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        // The hint is the localized prefix followed by the phone number, coloured grey over its
        // whole length.
        send_auth_code_hint_text_view.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(SpannableString(getString(R.string.send_sms_auth_code_to)))

                    append(SpannableString(phone).apply {
                        setSpan(ForegroundColorSpan(Color.parseColor("#BFBFBF")), 0, phone?.length
                                ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
                }
        )

        // After 500 ms the hidden field gets focus and the keyboard opens, so typing goes straight
        // into it.
        invisible_edit_text.postDelayed({
            invisible_edit_text.requestFocus()

            ViewUtils.showKeyboard(invisible_edit_text, this)
        }, 500)

        invisible_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val text = charSequence?.toString() ?: ""
                val len = text.length

                // Setting the text below fires this listener again with four characters, which
                // then takes the else branch; for example, typing a fifth digit so that "1234"
                // becomes "12345" leaves "2345" in the field and in the boxes.
                if (len > 4) {
                    // Keep only the last four characters
                    invisible_edit_text.setText(text.substring(text.length - 4, text.length))

                    // The cursor moves to the end so that the next character is appended.
                    invisible_edit_text.setSelection(invisible_edit_text.text.length)
                } else {
                    // All four boxes are cleared first, so deleting a character also empties its
                    // box.
                    auth_code_1_text_view.text = ""
                    auth_code_2_text_view.text = ""
                    auth_code_3_text_view.text = ""
                    auth_code_4_text_view.text = ""

                    for (i in text.toCharArray().indices) {
                        val char = text.toCharArray()[i]

                        when (i) {
                            0 -> {
                                auth_code_1_text_view.text = char.toString()
                            }
                            1 -> {
                                auth_code_2_text_view.text = char.toString()
                            }
                            2 -> {
                                auth_code_3_text_view.text = char.toString()
                            }
                            3 -> {
                                auth_code_4_text_view.text = char.toString()
                            }
                        }
                    }

                    // Three or fewer characters disable confirm again.
                    sure_button.isEnabled = text.length == 4
                }
            }
        })

        // Tapping a box only reopens the keyboard for the hidden field, which holds the actual
        // input.
        auth_code_1_text_view.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                ViewUtils.showKeyboard(invisible_edit_text, this)

                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        auth_code_2_text_view.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                ViewUtils.showKeyboard(invisible_edit_text, this)

                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        auth_code_3_text_view.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                ViewUtils.showKeyboard(invisible_edit_text, this)

                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        auth_code_4_text_view.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                ViewUtils.showKeyboard(invisible_edit_text, this)

                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        re_get_text_view.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                phone?.also {
                    // On success a toast is shown and the countdown restarts, which disables this
                    // button again; no onError is given, so a failure only shows the error toast
                    // from http.
                    http(getString(R.string.get_sms_auth_code), {
                        ToastUtils.show(getString(R.string.get_sms_auth_code_success))

                        reGetSmsCode()
                    }) {
                        sendSmsAuthCode(SmsAuthRequest(it)).check()
                    }
                }

                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        sure_button.setOnClickListener {
            if (System.currentTimeMillis() - ViewUtils.lastClickTime > 500) {
                invisible_edit_text.requestFocus()
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(invisible_edit_text.windowToken, 0)

                phone?.also {
                    val code = invisible_edit_text.text.toString()

                    // The block returns the value of getUserInfo, which arrives here as user; a
                    // null user is not saved, but the screen still reports success and closes.
                    http(getString(R.string.authing), { user: User? ->
                        user?.let { UserStore.save(it) }

                        ToastUtils.show(getString(R.string.login_success))

                        finish()
                    }, {
                        // On failure the hint turns red and shows the error message, or goes empty
                        // when there is none; nothing in this class restores the grey hint or its
                        // original text.
                        send_auth_code_hint_text_view.setTextColor(Color.parseColor("#F53F3F"))
                        send_auth_code_hint_text_view.text = it.message.orEmpty()
                    }) {
                        // login runs first, and getUserInfo runs only after it returns; if either
                        // throws, the error callback above runs and the screen stays open.
                        login(UserRequest(grantType = "phone", phone = it, code = code)).check()

                        getUserInfo().check()
                    }
                }

                ViewUtils.lastClickTime = System.currentTimeMillis()
            }
        }

        // The countdown starts as soon as the screen opens, so resending is blocked for about the
        // first minute.
        reGetSmsCode()
    }
}
