@file:JvmName("ViewUtilsKt")

package app.log

import android.view.View

/** Time of the last accepted click; every debounced listener shares it. */
@JvmField
var lastTime: Long = 0L

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
