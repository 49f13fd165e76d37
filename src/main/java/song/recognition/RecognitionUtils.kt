/*
 * Wall-clock milliseconds and debug logging under one fixed tag.
 */
package song.recognition

import android.util.Log

fun now() = System.currentTimeMillis()

fun String.logger() {
    Log.d("AcrRecognizeManager", this)
}
