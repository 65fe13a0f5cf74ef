/*
 * Loose helpers grouped by job. They turn a listener callback into a suspend result, probe image
 * headers by trying each parser on a marked stream, format status codes and log tags, compute
 * RecyclerView scrollbar range, offset and extent, check tracing by reflection, and guard
 * arguments, state and threads. The largest group reads and writes Parcel fields framed by an int
 * header: the low 16 bits hold the field id, and the high 16 bits hold the size, or 0xFFFF when
 * the size follows in a second int. Writers of variable-size values write a placeholder size first
 * and patch it afterwards. Readers jump to the recorded end, so each field is consumed exactly.
 */
package app.util

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Property
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import c.q.b.m
import c.q.b.p
import c.d0.a
import c.w.c.t

import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.R
import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.api.Status

import app.glide.AppRequestManager
import app.network.ApiException
import app.network.ApiResult
import app.ui.ProgressDialogView

import d.c.a.a.a0
import d.c.a.a.b_2
import d.c.a.a.e0
import d.c.a.a.g_2
import d.c.a.a.h_2
import d.c.a.a.i_2
import d.c.a.a.j_2
import d.c.a.a.w

import kotlinx.coroutines.CompletableDeferred

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Objects

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Copies of library internals (Play Billing, Glide, Play services, datatransport, androidx) that were inlined
// into CoroutineExtKt.kt; nothing calls them and they stay out of the build (README).

suspend fun d.c.a.a.a.queryPurchasesAsync(queryPurchasesParams: h_2): j_2 {
    // The listener completes this deferred, and the function suspends on await until that happens.
    // A second complete call has no effect, so whichever path reaches the listener first decides
    // the result.
    val deferred = CompletableDeferred<j_2>()
    val listener = object : i_2 {
        override fun a(billingResult: g_2, purchaseToken: String?) {
            deferred.complete(j_2(billingResult, purchaseToken))
        }
    }
    // A receiver that is not a b_2 throws ClassCastException here.
    val client = this as b_2
    // When client.b() is false, the listener gets w.k and the params' a field at once, and f is
    // never called.
    if (!client.b()) {
        listener.a(w.k, queryPurchasesParams.a)
    } else if (client.f(
            a0(client, queryPurchasesParams, listener),
            30000L,
            e0(listener, queryPurchasesParams),
            client.c()
        ) == null
    ) {
        // If f returns null, the listener is called with client.e(), so await still finishes.
        listener.a(client.e(), queryPurchasesParams.a)
    }
    return deferred.await()
}

/**
 * Returns UNKNOWN_ORIENTATION for a null stream. A stream without mark support is replaced by what
 * d.d.a.n.v.c.w returns for it and the pool. The result is then marked, so every parser can start
 * from the same place.
 */
@Throws(IOException::class)
fun getOrientation(
    parsers: List<ImageHeaderParser>,
    inputStream: InputStream?,
    byteArrayPool: d.d.a.n.t.c0.b_2
): Int {
    if (inputStream == null) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION
    }
    var stream: InputStream = inputStream
    if (!stream.markSupported()) {
        stream = d.d.a.n.v.c.w(stream, byteArrayPool)
    }
    // Read limit of 5 MB so every parser can reset to the start of the stream
    stream.mark(5242880)
    // A val copy of the var gives the anonymous reader one fixed stream to capture.
    val markedStream = stream
    return iterateParsers(parsers,
        object : d.d.a.n.i_2 {
            override fun a(parser: ImageHeaderParser): Int {
                return try {
                    parser.getOrientation(markedStream, byteArrayPool)
                } finally {
                    // The stream goes back to the mark even when a parser throws. A parser that
                    // reads past the 5 MB limit may make reset throw IOException.
                    markedStream.reset()
                }
            }
        })
}

@Throws(IOException::class)
fun iterateParsers(parsers: List<ImageHeaderParser>, parserReader: d.d.a.n.i_2): Int {
    // Parsers are tried in list order, and the first answer other than UNKNOWN_ORIENTATION wins.
    // An empty list, or a list where every parser says unknown, gives UNKNOWN_ORIENTATION.
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val result = parserReader.a(parser)
        if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) return result
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION
}

@Throws(IOException::class)
fun iterateImageTypes(
    parsers: List<ImageHeaderParser>,
    typeReader: d.d.a.n.j_2
): ImageType? {
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val result = typeReader.a(parser)
        // Enum constants are compared by identity. A reader that returns null is passed straight
        // out, because null !== UNKNOWN.
        if (result !== ImageType.UNKNOWN) return result
    }
    return ImageType.UNKNOWN
}

@Throws(IOException::class)
fun getImageType(
    parsers: List<ImageHeaderParser>,
    inputStream: InputStream?,
    byteArrayPool: d.d.a.n.t.c0.b_2
): ImageType? {
    // Follows the same null, wrap, mark and reset steps as getOrientation, but asks each parser
    // for its image type.
    if (inputStream == null) {
        return ImageType.UNKNOWN
    }
    var stream: InputStream = inputStream
    if (!stream.markSupported()) {
        stream = d.d.a.n.v.c.w(stream, byteArrayPool)
    }
    // Read limit of 5 MB so every parser can reset to the start of the stream
    stream.mark(5242880)
    val markedStream = stream
    return iterateImageTypes(
        parsers,
        object : d.d.a.n.j_2 {
            override fun a(parser: ImageHeaderParser): ImageType? {
                return try {
                    parser.getType(markedStream)
                } finally {
                    markedStream.reset()
                }
            }
        })
}

/**
 * A null converter makes ObjectAnimator set the PointF property directly from each point along
 * path.
 */
fun <T> animateObject(
    target: T, property: Property<T, PointF>,
    path: Path
): ObjectAnimator? {
    return ObjectAnimator.ofObject(target, property, null, path)
}

/**
 * True only for content URIs whose authority is MediaStore's. A null uri gives false.
 */
fun isMediaStoreUri(uri: Uri?): Boolean {
    return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
}

/**
 * Int.MIN_VALUE on either side fails. For example, 512x384 passes, while 513x384 and 512x385 do
 * not.
 */
fun isThumbnailSize(width: Int, height: Int): Boolean {
    return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
}

/**
 * first must be as long as second or one char longer. For example, "ace" and "bd" give "abcde",
 * while "ab" with "abc" throws, and so does "abcd" with "ab".
 */
fun interleave(first: String, second: String): String {
    val lengthDifference = first.length - second.length
    if (lengthDifference < 0 || lengthDifference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * Codes 1, 9, 11 and 12, and anything below -1 or above 22, fall through to the unknown text that
 * carries the number.
 */
fun getStatusCodeString(statusCode: Int): String {
    return when (statusCode) {
        -1 -> "SUCCESS_CACHE"
        0 -> "SUCCESS"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        19 -> "REMOTE_EXCEPTION"
        20 -> "CONNECTION_SUSPENDED_DURING_CALL"
        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
        22 -> "RECONNECTION_TIMED_OUT"
        else -> "unknown status code: $statusCode"
    }
}

/**
 * Every log helper below adds this prefix to its tag, so tag "Uploader" logs as
 * "TransportRuntime.Uploader".
 */
fun transportLogTag(tag: String): String = "TransportRuntime.$tag"

/**
 * Formats with String.format on every call. A message with more %s than arguments throws
 * MissingFormatArgumentException instead of logging.
 */
fun logDebug(tag: String, message: String, arg: Any?) {
    Log.d(transportLogTag(tag), String.format(message, arg))
}

fun logDebugFormat(tag: String, message: String, vararg args: Any?) {
    Log.d(transportLogTag(tag), String.format(message, *args))
}

fun logInfo(tag: String, message: String) {
    Log.i(transportLogTag(tag), message)
}

fun logError(tag: String, message: String, e: Throwable?) {
    Log.e(transportLogTag(tag), message, e)
}

/**
 * Returns 0 when layoutManager.y() or state.b() is 0 or either child is null. Without smooth
 * scrollbar, the result is the count of Q positions from first to last, so positions 3 and 7 give
 * 5. With it, the result is b(last) minus e(first), capped at l().
 */
fun computeScrollRange(
    state: RecyclerView.x, orientationHelper: t,
    firstVisibleChild: View?, lastVisibleChild: View?, layoutManager: RecyclerView.m,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.y() == 0 || state.b() == 0 ||
        firstVisibleChild == null || lastVisibleChild == null
    ) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return abs(layoutManager.Q(firstVisibleChild) - layoutManager.Q(lastVisibleChild)) + 1
    }
    val minBound = orientationHelper.e(firstVisibleChild)
    val maxBound = orientationHelper.b(lastVisibleChild)
    val direct = maxBound - minBound
    return minOf(orientationHelper.l(), direct)
}

fun computeScrollOffset(
    state: RecyclerView.x, orientationHelper: t,
    firstVisibleChild: View?, lastVisibleChild: View?, layoutManager: RecyclerView.m,
    smoothScrollbarEnabled: Boolean, reverseLayout: Boolean
): Int {
    if (layoutManager.y() == 0 || state.b() == 0 ||
        firstVisibleChild == null || lastVisibleChild == null
    ) {
        return 0
    }
    // Taking min and max makes the result the same whichever child has the lower position.
    val minPosition = min(layoutManager.Q(firstVisibleChild), layoutManager.Q(lastVisibleChild))
    val maxPosition = max(layoutManager.Q(firstVisibleChild), layoutManager.Q(lastVisibleChild))
    // For example, with state.b() of 20 and positions 5 to 9, itemsBefore is 5 going forward and
    // 20 - 9 - 1 = 10 with reverseLayout.
    val itemsBefore = if (reverseLayout) max(0, state.b() - maxPosition - 1) else max(0, minPosition)
    if (!smoothScrollbarEnabled) {
        return itemsBefore
    }
    val laidOutArea = abs(orientationHelper.b(lastVisibleChild) - orientationHelper.e(firstVisibleChild))
    val itemRange = abs(layoutManager.Q(firstVisibleChild) - layoutManager.Q(lastVisibleChild)) + 1
    // Smooth mode turns itemsBefore into distance at the visible span's average per position, then
    // adds k() minus e(first). For example, 400 over 5 positions averages 80, so 5 positions
    // before with k() - e(first) = 30 rounds to 430.
    val avgSizePerRow = laidOutArea.toFloat() / itemRange
    return Math.round(itemsBefore * avgSizePerRow + (orientationHelper.k() - orientationHelper.e(firstVisibleChild)))
}

fun computeScrollExtent(
    state: RecyclerView.x, orientationHelper: t,
    firstVisibleChild: View?, lastVisibleChild: View?, layoutManager: RecyclerView.m,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.y() == 0 || state.b() == 0 ||
        firstVisibleChild == null || lastVisibleChild == null
    ) {
        return 0
    }

    if (!smoothScrollbarEnabled) {
        return state.b()
    }

    // Scales the average per-position span by state.b(), so 400 over 5 positions with b() of 20
    // gives 1600. toInt drops any fraction.
    val laidOutArea = (orientationHelper.b(lastVisibleChild) - orientationHelper.e(firstVisibleChild)).toFloat()
    val itemRange = abs(layoutManager.Q(firstVisibleChild) - layoutManager.Q(lastVisibleChild)) + 1
    return (laidOutArea / itemRange * state.b()).toInt()
}

/**
 * Filled by the first reflective lookup. While it is null, isTraceEnabled tries the public
 * Trace.isEnabled first.
 */
var isTagEnabledMethod: Method? = null
var traceTagAppValue: Long = 0

/**
 * Uses Trace.isEnabled and falls back to the hidden Trace.isTagEnabled via reflection
 * when that method is not available.
 */
@SuppressLint("NewApi")
fun isTraceEnabled(): Boolean {
    // Trace.isEnabled exists only from API 29. Older devices raise NoSuchMethodError or
    // NoClassDefFoundError, which is swallowed so the reflective path runs. Once the method is
    // cached, this step is skipped.
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (e: NoSuchMethodError) {
    } catch (e: NoClassDefFoundError) {
    }
    var isEnabled = false
    try {
        if (isTagEnabledMethod == null) {
            val traceClass = Trace::class.java
            val traceTagApp = traceClass.getField("TRACE_TAG_APP")
            traceTagAppValue = traceTagApp.getLong(null)
            isTagEnabledMethod = traceClass.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        // Both the field and the method are static, so null is the receiver for getLong and
        // invoke.
        isEnabled = isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
    } catch (e: Exception) {
        // A failure thrown inside isTagEnabled is rethrown, unwrapped when it is a
        // RuntimeException and wrapped otherwise. Any other reflection failure is only logged, and
        // the result stays false.
        if (e is InvocationTargetException) {
            when (val cause = e.cause) {
                is RuntimeException -> {
                    throw cause
                }

                else -> {
                    throw RuntimeException(cause)
                }
            }
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
    }
    return isEnabled
}

/**
 * With a nullable T, a null argument reaches requireNonNull and throws NullPointerException with
 * the message "null reference". Otherwise the same reference is returned.
 */
fun <T> checkNotNull(reference: T): T {
    Objects.requireNonNull(reference, "null reference")
    return reference
}

/**
 * Ensures the truth of an expression involving one or more parameters to the calling method.
 *
 * @param expression a boolean expression
 * @param errorMessage the exception message to use if the check fails; will be converted to a string using [String.valueOf]
 * @throws IllegalArgumentException if `expression` is false
 */
fun checkArgument(expression: Boolean, errorMessage: Any?) {
    // A null errorMessage becomes the text "null" through Kotlin's nullable toString.
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * The template is used as the message exactly as given, with no placeholders filled, and it may be
 * null.
 */
fun checkArgumentWithMessage(expression: Boolean, errorMessageTemplate: String?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessageTemplate)
    }
}

fun checkState(expression: Boolean) {
    if (!expression) {
        throw IllegalStateException()
    }
}

/**
 * Throws IllegalStateException rather than IllegalArgumentException, for checks on an object's
 * state instead of on its arguments.
 */
fun checkStateWithMessage(expression: Boolean, errorMessageTemplate: Any?) {
    if (!expression) {
        throw IllegalStateException(errorMessageTemplate.toString())
    }
}

/**
 * True for the same reference, or when both are non-null and equals agrees. Two nulls are equal
 * through the === test.
 */
fun areEqual(a: Any?, b: Any?): Boolean = a === b || a != null && a == b

/**
 * Ensures that an object reference passed as a parameter to the calling method is not null.
 *
 * @param reference an object reference
 * @param errorMessageTemplate the exception message to use if the check fails; will be converted to a string using [String.valueOf]
 * @return the non-null reference that was validated
 * @throws NullPointerException if `reference` is null
 */
fun <T> checkNotNullWithMessage(reference: T?, errorMessageTemplate: Any?): T {
    if (reference == null) {
        throw NullPointerException(errorMessageTemplate.toString())
    }
    return reference
}

/**
 * Ensures that a string is neither null nor empty.
 * @param string the string to check
 * @param errorMessage the exception message to use if the check fails
 * @return the validated string
 */
fun checkNotEmptyWithValue(string: String?, errorMessage: Any?): String {
    // TextUtils.isEmpty treats null and zero-length strings as empty. A string of spaces passes.
    if (TextUtils.isEmpty(string)) {
        throw IllegalArgumentException(errorMessage.toString())
    }
    return string!!
}

/**
 * Ensures that a string is neither null nor empty.
 * @param string the string to check
 * @return the validated string
 */
fun checkNotEmpty(string: String?): String {
    if (TextUtils.isEmpty(string)) {
        throw IllegalArgumentException("Given String is empty or null")
    }
    return string!!
}

/**
 * For example, header 0x00040003 gives size 4 from its high half. Header 0xFFFF0003 means the size
 * is in the next int, which this reads, moving the parcel forward.
 */
fun readHeaderSize(parcel: Parcel, header: Int): Int {
    return if (header and 0xFFFF0000.toInt() != -0x10000) {
        header shr 16 and 0xFFFF
    } else {
        parcel.readInt()
    }
}

/**
 * The size is read before start is taken, so start is the first data byte even when an extended
 * size int was consumed.
 */
fun validateObjectHeader(parcel: Parcel): Int {
    val header = parcel.readInt()
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    // The low 16 bits of an object header carry the id 0x4F45
    if ((header and 0xFFFF) != 0x4F45) {
        throw d.e.a.b.c.n.v.b_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }
    val end = size + start
    // end < start catches int overflow from a huge size. end beyond dataSize means the parcel is
    // shorter than the header claims.
    if (end < start || end > parcel.dataSize()) {
        throw d.e.a.b.c.n.v.b_2("Size read is invalid start=$start end=$end", parcel)
    }
    return end
}

/**
 * Call with the end from validateObjectHeader once every field is read. Stopping short throws just
 * as reading past it does.
 */
fun ensureAtEnd(parcel: Parcel, end: Int) {
    if (parcel.dataPosition() != end) {
        throw d.e.a.b.c.n.v.b_2("Overread allowed size end=$end", parcel)
    }
}

/**
 * readHeaderSize may consume the extended size int, so the next read gets the field data itself.
 */
fun enforceSize(parcel: Parcel, header: Int, expectedSize: Int) {
    val size = readHeaderSize(parcel, header)
    if (size != expectedSize) {
        val hexSize = Integer.toHexString(size)
        throw d.e.a.b.c.n.v.b_2("Expected size $expectedSize got $size (0x$hexSize)", parcel)
    }
}

/**
 * Takes a size that was already read, so the parcel is not read again. Readers that first test for
 * size 0 use it.
 */
fun enforceSizeMatches(parcel: Parcel, header: Int, size: Int, expectedSize: Int) {
    if (size != expectedSize) {
        val hexSize = Integer.toHexString(size)
        throw d.e.a.b.c.n.v.b_2("Expected size $expectedSize got $size (0x$hexSize)", parcel)
    }
}

/**
 * Moves the position past the field's data without decoding it.
 */
fun skipField(parcel: Parcel, header: Int) {
    val dataSize = readHeaderSize(parcel, header)
    parcel.setDataPosition(parcel.dataPosition() + dataSize)
}

/**
 * Any nonzero int reads as true. A declared size other than 4 throws.
 */
fun readBoolean(parcel: Parcel, header: Int): Boolean {
    enforceSize(parcel, header, 4)
    return parcel.readInt() != 0
}

/**
 * Size 0 is what writeBoolean leaves for an allowed null, and it reads back as null.
 */
fun readBooleanObject(parcel: Parcel, header: Int): Boolean? {
    val dataSize = readHeaderSize(parcel, header)
    if (dataSize == 0) {
        return null
    }
    enforceSizeMatches(parcel, header, dataSize, 4)
    return parcel.readInt() != 0
}

fun readInt(parcel: Parcel, header: Int): Int {
    enforceSize(parcel, header, 4)
    return parcel.readInt()
}

fun readLong(parcel: Parcel, header: Int): Long {
    enforceSize(parcel, header, 8)
    return parcel.readLong()
}

fun readLongObject(parcel: Parcel, header: Int): Long? {
    val dataSize = readHeaderSize(parcel, header)
    if (dataSize == 0) {
        return null
    }
    enforceSizeMatches(parcel, header, dataSize, 8)
    return parcel.readLong()
}

/**
 * dataPos is taken after the header, so setting the position to dataPos + dataSize lands on the
 * field's end whatever readStrongBinder consumed. The create and read helpers below follow the
 * same pattern.
 */
fun readIBinder(parcel: Parcel, header: Int): IBinder? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val binder = parcel.readStrongBinder()
    parcel.setDataPosition(dataPos + dataSize)
    return binder
}

fun createBundle(parcel: Parcel, header: Int): Bundle? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    parcel.setDataPosition(dataPos + dataSize)
    return bundle
}

fun createIntArray(parcel: Parcel, header: Int): IntArray? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val array = parcel.createIntArray()
    parcel.setDataPosition(dataPos + dataSize)
    return array
}

fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(parcel)
    parcel.setDataPosition(dataPos + dataSize)
    return parcelable
}

fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val array = parcel.createTypedArray(creator)
    parcel.setDataPosition(dataPos + dataSize)
    return array
}

fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val list = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(dataPos + dataSize)
    return list
}

/**
 * A null value writes only a size-0 header when isNullAllowed, and otherwise writes nothing.
 */
fun writeBoolean(parcel: Parcel, fieldId: Int, value: Boolean?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            // Header with a size of 0
            parcel.writeInt(fieldId)
        }
        return
    }
    // Header with a size of 4
    parcel.writeInt(fieldId or 0x40000)
    parcel.writeInt(if (value) 1 else 0)
}

fun writeLong(parcel: Parcel, fieldId: Int, value: Long?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            // Header with a size of 0
            parcel.writeInt(fieldId)
        }
        return
    }
    // Header with a size of 8
    parcel.writeInt(fieldId or 0x80000)
    parcel.writeLong(value)
}

fun writeBundle(parcel: Parcel, fieldId: Int, value: Bundle?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    // A Bundle's byte length is unknown in advance, so a placeholder size goes first and
    // finishSizedBlock patches it afterwards.
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    parcel.writeBundle(value)
    finishSizedBlock(parcel, headerPos)
}

fun writeIBinder(parcel: Parcel, fieldId: Int, value: IBinder?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    parcel.writeStrongBinder(value)
    finishSizedBlock(parcel, headerPos)
}

/**
 * flags pass straight through to value.writeToParcel.
 */
fun writeParcelable(parcel: Parcel, fieldId: Int, value: Parcelable?, flags: Int, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    value.writeToParcel(parcel, flags)
    finishSizedBlock(parcel, headerPos)
}

fun writeString(parcel: Parcel, fieldId: Int, value: String?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    parcel.writeString(value)
    finishSizedBlock(parcel, headerPos)
}

fun readString(parcel: Parcel, header: Int): String? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val string = parcel.readString()
    parcel.setDataPosition(dataPos + dataSize)
    return string
}

fun writeStringList(parcel: Parcel, fieldId: Int, value: List<String>?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    parcel.writeStringList(value)
    finishSizedBlock(parcel, headerPos)
}

fun readStringArrayList(parcel: Parcel, header: Int): ArrayList<String>? {
    val dataSize = readHeaderSize(parcel, header)
    val dataPos = parcel.dataPosition()
    if (dataSize == 0) {
        return null
    }
    val list = parcel.createStringArrayList()
    parcel.setDataPosition(dataPos + dataSize)
    return list
}

/**
 * The layout is the placeholder header, the element count, and then for each element either 0 for
 * null or its byte size followed by its bytes.
 */
fun <T : Parcelable> writeTypedArray(
    parcel: Parcel, fieldId: Int, value: Array<out T?>?, flags: Int, isNullAllowed: Boolean
) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    val length = value.size
    parcel.writeInt(length)
    for (i in 0 until length) {
        val item = value[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            writeTypedItemWithSize(parcel, item, flags)
        }
    }
    finishSizedBlock(parcel, headerPos)
}

/**
 * Uses the same layout as writeTypedArray, but items are always written with flags 0.
 */
fun <T : Parcelable> writeTypedList(parcel: Parcel, fieldId: Int, value: List<T?>?, isNullAllowed: Boolean) {
    if (value == null) {
        if (isNullAllowed) {
            parcel.writeInt(fieldId)
        }
        return
    }
    val headerPos = writeHeaderPlaceholder(parcel, fieldId)
    val size = value.size
    parcel.writeInt(size)
    for (i in 0 until size) {
        val item = value[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            writeTypedItemWithSize(parcel, item, 0)
        }
    }
    finishSizedBlock(parcel, headerPos)
}

/** Writes a non-null marker followed by the item, then patches in the item's byte size. */
fun <T : Parcelable> writeTypedItemWithSize(parcel: Parcel, item: T, flags: Int) {
    // The 1 written first at sizePos is later overwritten by end - start. A non-null item
    // therefore ends up as its byte size followed by its bytes, and the position is restored to
    // end.
    val sizePos = parcel.dataPosition()
    parcel.writeInt(1)
    val start = parcel.dataPosition()
    item.writeToParcel(parcel, flags)
    val end = parcel.dataPosition()
    parcel.setDataPosition(sizePos)
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}

/**
 * The header -0x10000 or fieldId has 0xFFFF in the high half, so readers take the size from the
 * next int. That int is the 0 that finishSizedBlock later overwrites. The returned position is
 * where the data starts.
 */
fun writeHeaderPlaceholder(parcel: Parcel, fieldId: Int): Int {
    parcel.writeInt(-0x10000 or fieldId)
    parcel.writeInt(0)
    return parcel.dataPosition()
}

/** Writes the size of the block started at [headerPos] into its placeholder. */
fun finishSizedBlock(parcel: Parcel, headerPos: Int) {
    // The size counts from headerPos, the first data byte, and goes in the int just before it. For
    // example, headerPos 16 and end 40 write 24 at position 12.
    val end = parcel.dataPosition()
    parcel.setDataPosition(headerPos - 4)
    parcel.writeInt(end - headerPos)
    parcel.setDataPosition(end)
}

/**
 * check throws IllegalStateException with message when the current thread's looper is not the main
 * one.
 */
fun assertMainThread(message: String) {
    check(Looper.getMainLooper() == Looper.myLooper()) { message }
}

/**
 * A thread with no Looper gets null from myLooper and so passes this check.
 */
fun assertNotMainThread(message: String) {
    check(Looper.getMainLooper() != Looper.myLooper()) { message }
}

/**
 * A retryLimit below 1 makes exactly one call, with no redirect handling. Otherwise each response
 * whose b is non-null leads to a new request built from that b and the previous request's b and c,
 * up to retryLimit calls in all. With limit 3, the third response is returned even if it redirects
 * again. Requests and responses must be d_2.a and d_2.b_2, or the casts throw ClassCastException.
 */
@Throws(Throwable::class)
fun <TInput, TResult, TException : Throwable> retryWithRedirects(
    retryLimit: Int,
    request: TInput,
    requestCall: d.e.a.a.h.b_2<TInput, TResult, TException>,
    redirectUpdater: d.e.a.a.i.s.a<TInput, TResult>
): TResult {
    if (retryLimit < 1) {
        return requestCall.a(request)
    }
    var currentRequest: TInput? = request
    var response: TResult
    var redirectsAttempted = 0
    do {
        response = requestCall.a(currentRequest as TInput)
        val httpRequest = currentRequest as d.e.a.a.h.d_2.a
        val httpResponse = response as d.e.a.a.h.d_2.b_2
        val redirectUrl = httpResponse.b
        if (redirectUrl != null) {
            logDebug("CctTransportBackend", "Following redirect to: %s", redirectUrl)
            currentRequest = d.e.a.a.h.d_2.a(httpResponse.b, httpRequest.b, httpRequest.c) as TInput
        } else {
            currentRequest = null
        }
    } while (currentRequest != null && ++redirectsAttempted < retryLimit)
    return response
}

/**
 * Compares the loopers by identity. A thread without a looper gets "null current looper" in the
 * exception message.
 */
fun assertOnHandlerThread(handler: Handler) {
    val current: Looper? = Looper.myLooper()
    if (current !== handler.looper) {
        throw IllegalStateException(
            "Must be called on "
                    + handler.looper.thread.name
                    + " thread, but got "
                    + (current?.thread?.name ?: "null current looper")
                    + "."
        )
    }
}

/**
 * A Status whose v is non-null is passed to g_2, and any other Status to b_2.
 */
fun resultFromStatus(status: Status): d.e.a.b.c.m.b_2 {
    return if (status.v != null) {
        d.e.a.b.c.m.g_2(status)
    } else d.e.a.b.c.m.b_2(status)
}
