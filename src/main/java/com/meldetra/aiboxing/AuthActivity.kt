/*
 * Runs a verification-code screen. It shows where a code was sent, collects four characters
 * through a hidden EditText mirrored into four TextViews, and lets the user resend the code or
 * confirm it. Both network actions run on an IO coroutine from getScope(), switch to the main
 * thread for progress and toasts, and look up a cached ApiService under a lock. The resend link
 * stays disabled while startResendCountdown ticks; the countdown starts in onCreate and again
 * after each successful resend. The back, box, resend and confirm clicks all share one 500 ms
 * guard through lastTime.
 */
package com.meldetra.aiboxing

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BaseDialogActivity
import app.ui.binding.ActivitySmsAuthBinding
import app.util.fitSystemBars
import app.log.lastTime
import app.util.setLightStatusBar
import app.log.showKeyboard
import app.log.showToast
import app.util.unwrapResult
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import com.meldetra.aiboxing.http.entity.EmailAuthRequest
import com.meldetra.aiboxing.http.entity.SmsAuthRequest
import com.meldetra.aiboxing.http.entity.StatusResult
import com.meldetra.aiboxing.http.entity.User
import com.meldetra.aiboxing.http.entity.UserRequest
import app.user.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class AuthActivity : BaseDialogActivity() {
	/**
	 * The binding is built by hand from the inflated layout. The argument order must match the
	 * ActivitySmsAuthBinding constructor, and the root view must be a ConstraintLayout or the cast
	 * throws.
	 */
	private val binding: ActivitySmsAuthBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
		with(layoutInflater.inflate(R.layout.activity_sms_auth, null, false)) {
			// The first missing view stops binding and reports its resource name
			fun <T : View> requiredView(id: Int): T = findViewById<T>(id)
				?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
			return@with ActivitySmsAuthBinding(
				this as ConstraintLayout,
				requiredView<TextView>(R.id.auth_code_1_text_view),
				requiredView<TextView>(R.id.auth_code_2_text_view),
				requiredView<TextView>(R.id.auth_code_3_text_view),
				requiredView<TextView>(R.id.auth_code_4_text_view),
				requiredView<ImageButton>(R.id.back_image_view),
				requiredView<TextView>(R.id.input_auth_code_hint_text_view),
				requiredView<EditText>(R.id.invisible_edit_text),
				requiredView<FrameLayout>(R.id.parent_top),
				requiredView<TextView>(R.id.re_get_text_view),
				requiredView<TextView>(R.id.send_auth_code_hint_text_view),
				requiredView<Button>(R.id.sure_button),
			)
		}
	}

	/**
	 * Read from the launching intent's "number_key" extra. Under an English locale the same value
	 * is sent as an email address. When it is null, resend and confirm do nothing except reset the
	 * click guard.
	 */
	private val phoneNumber: String? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
		intent.getStringExtra("number_key")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setLightStatusBar(this, true)
		fitSystemBars(this)
		setContentView(binding.root)
		// Ignores clicks within 500 ms of the last guarded click. lastTime is an imported
		// top-level value, so any other code that sets it also counts.
		binding.backImageView.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				finish()
				lastTime = System.currentTimeMillis()
			}
		}

		binding.sendAuthCodeHintTextView.apply {
			// The destination is appended after the prompt and greyed by a span from the prompt's
			// end to the text's end. SpannedString freezes the result.
			text = SpannableStringBuilder().run {
				append(getString(R.string.send_sms_auth_code_to))
				val start = this.length
				append(phoneNumber)
				setSpan(
					ForegroundColorSpan(Color.parseColor("#BFBFBF")), start, this.length,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE
				)
				SpannedString(this)
			}
		}

		// After 500 ms the hidden field takes focus and is passed to showKeyboard.
		binding.invisibleEditText.postDelayed({
			binding.invisibleEditText.requestFocus()
			showKeyboard(binding.invisibleEditText, this)
		}, 500)

		binding.invisibleEditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			// The hidden field holds the real input; the four TextViews only display it.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				val text = s?.toString() ?: ""
				// Input longer than four keeps the last four characters: "12345" becomes "2345".
				// That setText fires this watcher again with length 4, which then fills the boxes,
				// and the cursor is moved to the end.
				if (text.length > 4) {
					binding.invisibleEditText.setText(text.substring(text.length - 4, text.length))
					binding.invisibleEditText.setSelection(binding.invisibleEditText.text.length)
				} else {
					// All boxes are cleared first so a deleted character leaves its box empty
					// instead of showing a stale digit.
					binding.authCode1TextView.text = ""
					binding.authCode2TextView.text = ""
					binding.authCode3TextView.text = ""
					binding.authCode4TextView.text = ""
					text.toCharArray().forEachIndexed { index, char ->
						when (index) {
							0 -> binding.authCode1TextView.text = char.toString()

							1 -> binding.authCode2TextView.text = char.toString()

							2 -> binding.authCode3TextView.text = char.toString()

							3 -> binding.authCode4TextView.text = char.toString()
						}
					}
					// Confirm is enabled only at exactly four characters; three characters
					// disables it again.
					binding.sureButton.isEnabled=text.length == 4
				}
			}

			override fun afterTextChanged(s: Editable?) {
			}
		})

		// Tapping any of the four boxes hands the hidden field to showKeyboard, because the boxes
		// themselves take no input.
		binding.authCode1TextView.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				showKeyboard(binding.invisibleEditText, this)
				lastTime = System.currentTimeMillis()
			}
		}

		binding.authCode2TextView.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				showKeyboard(binding.invisibleEditText, this)
				lastTime = System.currentTimeMillis()
			}
		}

		binding.authCode3TextView.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				showKeyboard(binding.invisibleEditText, this)
				lastTime = System.currentTimeMillis()
			}
		}

		binding.authCode4TextView.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				showKeyboard(binding.invisibleEditText, this)
				lastTime = System.currentTimeMillis()
			}
		}
		binding.reGetTextView.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				phoneNumber?.let { phone ->
					val getSmsAuthCode = getString(R.string.get_sms_auth_code)
					// An empty progress string falls back to showProgress() with no text.
					getScope().launch(Dispatchers.IO) {
						withContext(Dispatchers.Main) {
							if (getSmsAuthCode.isEmpty()) {
								showProgress()
							} else {
								showProgress(getSmsAuthCode)
							}
						}
						try {
							// Services are cached per base URL
							val apiClient = synchronized(ApiClient.INSTANCE) {
								val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
									?: ApiClient.INSTANCE.baseUrl
								val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
									ApiClient.retrofitCache[baseUrl]!!
								} else {
									// This branch requires retrofitCache to hold the default base
									// URL; otherwise !! throws and the catch below reports it. A
									// derived Retrofit is not stored, but the service built from
									// it is.
									ApiClient.retrofitCache[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
								}
								val serviceKey = ApiService::class.java.name + baseUrl
								if (ApiClient.serviceCache[serviceKey] == null) {
									retrofit.create(ApiService::class.java).also { ApiClient.serviceCache[serviceKey] = it }
								} else {
									ApiClient.serviceCache[serviceKey] as ApiService
								}
							}
							// The locale picks the email endpoint or the SMS endpoint, using the
							// same phoneNumber value for both.
							if (isEnglishLocale()) {
								apiClient.authenticateEmail(
									EmailAuthRequest(
										emailAddress = phone
									)
								).unwrapResult()
							} else {
								apiClient.authenticateSms(
									SmsAuthRequest(
										phoneNumber = phone
									)
								).unwrapResult()
							}

							withContext(Dispatchers.Main) {
								hideProgress()
								getString(R.string.get_sms_auth_code_success).showToast()
								// Only a successful resend disables the link and restarts the
								// countdown.
								startResendCountdown()
							}

						} catch (exception: Exception) {
							exception.printStackTrace()
							// A failure hides progress and toasts the message; an exception with
							// no message shows nothing.
							withContext(Dispatchers.Main) {
								hideProgress()
								exception.message?.showToast()
							}
						}
					}
				}
				// The guard is updated even when phoneNumber is null and no request ran.
				lastTime = System.currentTimeMillis()
			}
		}
		binding.sureButton.setOnClickListener {
			if (System.currentTimeMillis() - lastTime > 500) {
				// Focus returns to the hidden field so its window token can be used to hide the
				// soft keyboard.
				binding.invisibleEditText.requestFocus()
				getSystemService(INPUT_METHOD_SERVICE).run {
					this as InputMethodManager
					hideSoftInputFromWindow(binding.invisibleEditText.windowToken, 0)
				}
				phoneNumber?.let { number ->
					val smsAuthCode = binding.invisibleEditText.text.toString()
					val authing = getString(R.string.authing)
					getScope().launch(Dispatchers.IO) {
						withContext(Dispatchers.Main) {
							if (authing.isEmpty()) {
								showProgress()
							} else {
								showProgress(authing)
							}
						}
						try {
							// Services are cached per base URL
							val apiClient = synchronized(ApiClient.INSTANCE) {
								val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
									?: ApiClient.INSTANCE.baseUrl
								val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
									ApiClient.retrofitCache[baseUrl]!!
								} else {
									ApiClient.retrofitCache[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
								}
								val serviceKey = ApiService::class.java.name + baseUrl
								if (ApiClient.serviceCache[serviceKey] == null) {
									retrofit.create(ApiService::class.java).also { ApiClient.serviceCache[serviceKey] = it }
								} else {
									ApiClient.serviceCache[serviceKey] as ApiService
								}
							}
							// getUser runs only after createUser unwraps without throwing. Any
							// failure in either call skips to the catch.
							apiClient.createUser(
								if (isEnglishLocale()) {
									UserRequest(
										type = "email",
										emailAddress = number,
										verificationCode = smsAuthCode
									)
								} else {
									UserRequest(
										type = "phone",
										phoneNumber = number,
										verificationCode = smsAuthCode
									)
								}
							).unwrapResult()
							val user = apiClient.getUser().unwrapResult()
							withContext(Dispatchers.Main) {
								hideProgress()
								// A null user leaves UserStore untouched, but the success toast
								// and finish still happen.
								user?.let { UserStore.instance.value = user }
								getString(R.string.login_success).showToast()
								finish()
							}
						} catch (exception: Exception) {
							exception.printStackTrace()
							withContext(Dispatchers.Main) {
								hideProgress()
								exception.message?.showToast()
								// On failure, the grey-highlighted destination text is replaced by
								// the error message in red.
								binding.sendAuthCodeHintTextView.setTextColor(Color.parseColor("#F53F3F"))
								binding.sendAuthCodeHintTextView.text = exception.message ?: ""
							}
						}
					}
				}
				lastTime = System.currentTimeMillis()
			}
		}
		startResendCountdown()
	}

	/**
	 * Each call launches its own countdown coroutine.
	 */
	fun startResendCountdown() {
		getScope().launch(Dispatchers.IO) {
			withContext(Dispatchers.Main) {
				binding.reGetTextView.isEnabled=false
			}
			// The loop runs 61 ticks, each one second long. The label reads "(60)" after the first
			// second and "(0)" after about 61 seconds. The plain label then returns and the link
			// is enabled again.
			for (i in 60 downTo 0) {
				delay(1000)
				withContext(Dispatchers.Main) {
					binding.reGetTextView.text = "${getString(R.string.re_get)}($i)"
				}
			}
			withContext(Dispatchers.Main) {
				binding.reGetTextView.text = getString(R.string.re_get)
				binding.reGetTextView.isEnabled=true
			}
		}
	}
}
