package com.draritix.tiktok.tikmatch.page.placeholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import song.recognition.AcrRecognizeManager
import java.lang.ref.WeakReference

/**
 * A see-through screen that holds the app in the foreground, as the microphone requires, while a
 * recognition started from the floating bubble runs; it closes when the recognition stops.
 */
class RecognitionPlaceHolderActivity : BaseActivity() {
    private val finishOnStop: () -> Unit = { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AcrRecognizeManager.stopListeners.add(WeakReference(finishOnStop))
        AcrRecognizeManager.startRecognize()
    }

    override fun onDestroy() {
        AcrRecognizeManager.stopListeners.removeAll { it.get() == finishOnStop }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RecognitionPlaceHolderActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
