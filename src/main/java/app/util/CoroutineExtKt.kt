/*
 * Collects stateless top-level helpers for fragment view binding, Glide request managers, URL
 * encoding, dp and colour lookup, BigDecimal arithmetic on Numbers, MD5 hex digests, API result
 * unwrapping and window status-bar flags. Helpers that read resources go through
 * App.getAppContext(), so the application must already be created. setLightStatusBar lays content
 * under the bar, fitSystemBars keeps the content view clear of it, and releaseStatusBar resets the
 * flags to zero.
 */
@file:JvmName("CoroutineExtKt")

package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import app.network.ApiException
import app.network.ApiResult
import app.ui.LoadingView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.R
import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate

import java.math.BigDecimal
import java.net.URLEncoder
import java.security.MessageDigest

fun <T : ViewBinding> Fragment.fragmentViewBinding(
    viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)

fun glideWithSupportFragment(fragment: Fragment): RequestManager = Glide.with(fragment)

fun glideWithActivity(activity: FragmentActivity?): RequestManager {
    // A null activity throws NullPointerException with this message here, so the !! below never
    // sees null.
    java.util.Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    return Glide.with(activity!!)
}

fun urlEncode(string : String?, charset: String) : String {
    if (string == null)
        return ""
    return try {
        // Turns form encoding into percent encoding: "a b/c~" encodes to "a+b%2Fc%7E" and ends as
        // "a%20b/c~"; a literal plus was already %2B, so it is untouched.
        URLEncoder.encode(string, charset)
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")
            .replace("%2F", "/")
    } catch (ex: Exception) {
        // An unknown charset name surfaces here as IllegalArgumentException.
        throw IllegalArgumentException("failed to encode url!", ex)
    }
}

/**
 * Scales by the current screen density and truncates, so 10.dp at density 2.625 gives 26.
 */
val Number.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        App.getAppContext().resources.displayMetrics)
        .toInt()

fun getColorCompat(@ColorRes id: Int): Int {
    val resources = App.getAppContext().resources
    // The two-argument getColor exists only from API 23; a null theme is passed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(id, null) else resources.getColor(id)
}

fun Context.getDisplayMetrics(): DisplayMetrics {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return DisplayMetrics().also {
        windowManager.defaultDisplay.getMetrics(it)
    }
}

/**
 * Building from toString() rounds the printed decimal rather than the binary double, so 2.345
 * becomes 2.35.
 */
fun Number.roundToDecimals(decimals: Int): Number =
    BigDecimal(toString()).setScale(decimals, BigDecimal.ROUND_HALF_UP)

fun Number.multiply(number: Number): Number =
    BigDecimal(this.toString()).multiply(BigDecimal(number.toString()))

/**
 * Rounds to two places, then returns a Float: 10.divide(3) gives 3.33; a zero divisor throws
 * ArithmeticException.
 */
fun Number.divide(number: Number): Number =
    BigDecimal(this.toString()).divide(BigDecimal(number.toString()), 2, BigDecimal.ROUND_HALF_UP).toFloat()

/**
 * Integer division truncates: 125999 ms gives 2 minutes and 5 seconds.
 */
fun Int.millisToMinutesSeconds(): IntArray {
    val minutes = this / 1000 / 60
    val seconds = this / 1000 % 60
    return intArrayOf(minutes.toInt(), seconds.toInt())
}

fun ByteArray.md5Hex(): String? {
    val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    return try {
        val mdAlgorithm = MessageDigest.getInstance("MD5")
        mdAlgorithm.update(this)
        val digest = mdAlgorithm.digest()
        val buffer = CharArray(2 * digest.size)
        var k = 0
        for (i in digest.indices) {
            val byte0 = digest[i].toInt()
            // Masking with 0xf drops the sign bits, so each byte yields two lowercase hex digits,
            // high nibble first, for 32 characters in all.
            buffer[k++] = hexDigits[byte0 ushr 4 and 0xf]
            buffer[k++] = hexDigits[byte0 and 0xf]
        }
        String(buffer)
    } catch (e: Exception) {
        // Any failure, such as MD5 not being available, returns null instead of throwing.
        null
    }
}

fun IntArray.containsInt(x: Int): Boolean = contains(x)

fun LoadingView.showLoading(message: String? = App.getAppContext().getString(R.string.loading)) {
    showProgress(message)
}

fun <TResult, TResponse : ApiResult<TResult>> TResponse.unwrapResult(
    allowNull: Boolean = false
): TResult? {
    val result = this
    // A failed response throws with its own message before the data is looked at.
    if (!result.isSuccess) {
        throw ApiException(result.message)
    }
    val data = result.resultData
    // Only when allowNull is false is a non-null return guaranteed.
    if (!allowNull && data == null) {
        throw ApiException("result data is null")
    }
    return data
}

/** Draws the content under a transparent status bar, with dark status-bar icons when [light]. */
fun setLightStatusBar(activity: Activity, light: Boolean) {
    val window = activity.window
    window.statusBarColor = Color.TRANSPARENT
    // These flags keep the bar visible but lay the window content beneath it.
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (light) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
}

/** Keeps the content clear of the status bar that setLightStatusBar draws it under. */
fun fitSystemBars(activity: Activity) {
    activity.findViewById<ViewGroup>(android.R.id.content).fitsSystemWindows = true
}

/** Gives the window its default system-bar flags back. */
fun releaseStatusBar(activity: Activity) {
    activity.window.decorView.systemUiVisibility = 0
}

fun Activity.setFullScreen(fullScreen: Boolean) {
    if (fullScreen) {
        // FLAG_FULLSCREEN hides the status bar; clearing it shows the bar again.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/** Logs a caught exception that the user only sees as a toast. */
fun Exception.reportError() {
    printStackTrace()
}
