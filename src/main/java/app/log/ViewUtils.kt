@file:JvmName("ViewUtilsKt")

package app.log

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Time of the last accepted click; every debounced listener shares it. */
@JvmField
var lastTime: Long = 0L

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Opens the soft keyboard for [view], which should hold the focus. */
fun showKeyboard(view: View, context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
