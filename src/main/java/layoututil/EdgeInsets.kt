@file:JvmName("EdgeInsetsExtensions")

package layoututil

import android.view.View
import androidx.fragment.app.Fragment
import ui.bars.ActivityBarStyler

/** Kotlin callers' form of [EdgeInsetsKt.applyTopInset]. */
fun View.applyTopInset() = EdgeInsetsKt.applyTopInset(this)

/** Kotlin callers' form of [EdgeInsetsKt.createInsetFlow]. */
fun Fragment.createInsetFlow(): ActivityBarStyler = EdgeInsetsKt.createInsetFlow(this)
