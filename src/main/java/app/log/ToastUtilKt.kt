/*
 * Shows a string as a short toast through one shared Toast held in toast, which later calls refill
 * and show again instead of building a new one.
 */
@file:JvmName("ToastUtilKt")

package app.log

import android.widget.Toast

import com.meldetra.aiboxing.App

@JvmField
var toast: Toast? = null

fun String.showToast() {
    val message = this

    // reuse the last toast when there is one
    val current = toast
    val result: Unit?
    if (current != null) {
        current.setText(message)
        current.show()
        result = Unit
    } else {
        result = null
    }

    // Only the first call, while toast is still null, builds a new Toast.
    if (result == null) {
        val created = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT)
        toast = created

        created?.show()
    }
}
