package com.draritix.tiktok.tikmatch.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import com.draritix.tiktok.tikmatch.R
import application.AppContext
import helpers.StringResolver
import androidx.core.app.NotificationCompat.Action as NotificationAction
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import receivers.DisableActionClickReceiver
import receivers.NotificationClickReceiver

/**
 * Foreground service that keeps one ongoing notification posted. Taps on it and on its disable
 * action arrive as broadcasts at the two receivers registered in onCreate.
 */
class NotificationTriggerService : Service() {

    companion object {

        const val NOTIFICATION_ID = 1
        const val COMMAND_STOP = "command_stop"
        const val COMMAND_START = "command_start"

        @JvmStatic
        fun sendStopCommand() {
            val appInstance = AppContext.context
            val intent = Intent(AppContext.context, NotificationTriggerService::class.java)
            intent.action = COMMAND_STOP
            appInstance.startService(intent)
        }

        @JvmStatic
        fun sendStartCommand() {
            val appInstance = AppContext.context
            val intent = Intent(AppContext.context, NotificationTriggerService::class.java)
            intent.action = COMMAND_START
            appInstance.startService(intent)
        }

    }

    override fun onBind(intent: Intent?): IBinder? = null

    @JvmField
    val clickReceiver = NotificationClickReceiver()
    @JvmField
    val disableReceiver = DisableActionClickReceiver()

    override fun onCreate() {
        // Android 8.0+ needs a notification channel to post notifications.
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below repeats this channel ID as a literal, so the two must stay equal.
            val channelId = "NotificationTrigger-ID"

            val notificationChannelDescription = "Tap to match"

            val channel = NotificationChannel(channelId, notificationChannelDescription, NotificationManager.IMPORTANCE_LOW)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            // register the notification channel so that notification can be posted.
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // specify what happens when user taps the notification.
        val triggerIntent = Intent("action.NotificationClickReceiver")
        // Both PendingIntents use request code 0. They stay distinct only because their actions
        // differ.
        val triggerPendingIntent = PendingIntent.getBroadcast(this, 0, triggerIntent, PendingIntent.FLAG_IMMUTABLE)

        // specify what happens when user taps the disable action.
        val disableIntent = Intent("action.DisableActionClickReceiver")
        val disablePendingIntent = PendingIntent.getBroadcast(this, 0, disableIntent, PendingIntent.FLAG_IMMUTABLE)

        // the following code builds a notification
        // title, text and icon will be displayed on the systems notification panel
        val builder = NotificationBuilder(this, "NotificationTrigger-ID")
        builder.setContentTitle(StringResolver.resolve(R.string.tap_to_match_music))
        builder.setContentText(StringResolver.resolve(R.string.identify_music_notification))
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentIntent(triggerPendingIntent)
        builder.addAction(
            NotificationAction(
                R.mipmap.ic_launcher,
                StringResolver.resolve(R.string.disable),
                disablePendingIntent
            )
        )
        val notification = builder.build()

        // make the service visible to the user as ongoing by attaching a persistent ongoing notification.
        startForeground(NOTIFICATION_ID, notification)

        // register broadcast receivers to receive clicks from the notification and disable action.
        register(clickReceiver, "action.NotificationClickReceiver")
        register(disableReceiver, "action.DisableActionClickReceiver")
    }

    /**
     * Each instance registers both receivers once in onCreate, so unregistering the same two
     * objects here keeps the pair balanced.
     */
    override fun onDestroy() {
        // unregister broadcast receivers.
        unregisterReceiver(clickReceiver)
        unregisterReceiver(disableReceiver)

        super.onDestroy()
    }

    /**
     * Registers for the notification's own broadcasts only; the flag is required from Android 14.
     */
    private fun register(receiver: BroadcastReceiver, action: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, IntentFilter(action))

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, such as one from a system restart, becomes the string "null" here and
        // never matches a command.
        val action = "${intent?.action}"

        // destroy(stop) the service when we receive the COMMAND_STOP command.
        if (action == COMMAND_STOP) {
            stopSelf()
        }

        // The default return is START_STICKY for current targets, so after being killed the
        // service may restart and get a null intent.
        return super.onStartCommand(intent, flags, startId)
    }

}
