/*
 * Creates the app's three notification channels and builds notification builders for them,
 * choosing a channel-based or legacy construction path by platform version. The user channel is
 * loud and public, while the products and sync channels share a quiet, private setup.
 * buildNotification targets products and buildProgressNotification targets sync. On API 26 and
 * later the matching channel should be created first, since Android does not show a notification
 * posted to a channel that does not exist.
 */
package app.util2

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import com.briratro.mobile.work.R

import p.h_2
import androidx.core.content.ContextCompat

class NotificationHelper {

    private val userChannelId = "USER_CHANNEL"
    private val syncChannelId = "SYNC_CHANNEL"
    private val productsChannelId = "PRODUCTS_CHANNEL"

    /**
     * Android reads vibration patterns as alternating wait and vibrate durations in milliseconds.
     * The pattern is used by the user channel and by legacy message notifications.
     */
    private val vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
    /**
     * Red, green and blue components that getLedColor combines into the light colour for both
     * channel kinds and legacy messages.
     */
    private val ledRed = 0x35
    private val ledGreen = 0x90
    private val ledBlue = 0x78

    /**
     * Passed twice to the legacy message builder alongside the light colour.
     */
    private val progressMax = 3000

    private fun getLedColor(): Int {
        return Color.rgb(ledRed, ledGreen, ledBlue)
    }

    private fun getSmallIconColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.notification_color)
    }

    /**
     * Both ensure calls share createChannel and differ only in the id, so the products and sync
     * channels get identical settings.
     */
    fun ensureProductsChannel(context: Context, manager: NotificationManager) {
        createChannel(manager, productsChannelId, context)
    }

    fun ensureSyncChannel(context: Context, manager: NotificationManager) {
        createChannel(manager, syncChannelId, context)
    }

    private fun getSmallIcon(): Int {
        return R.drawable.ic_notification
    }

    @TargetApi(26)
    fun createUserChannel(
        context: Context,
        soundUri: Uri,
        manager: NotificationManager
    ) {
        // An existing channel is left untouched, so a changed soundUri has no effect once the
        // channel exists.
        val channel = manager.getNotificationChannel(userChannelId)
        if (channel != null) return

        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)

        // High importance with public lock-screen visibility and the given sound tagged as
        // ringtone usage. The app name string becomes the user-visible channel name.
        val notificationChannel = NotificationChannel(
            userChannelId,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setLightColor(getLedColor())
            setVibrationPattern(this@NotificationHelper.vibrationPattern)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setSound(soundUri, attributes.build())
            enableLights(true)
            enableVibration(true)
        }

        manager.createNotificationChannel(notificationChannel)
    }

    @TargetApi(26)
    private fun createChannel(
        manager: NotificationManager,
        channelId: String,
        context: Context
    ) {
        val channel = manager.getNotificationChannel(channelId)
        if (channel != null) return

        val notificationChannel = NotificationChannel(
            channelId,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setLightColor(getLedColor())
            // Sound is cleared so these channels post silently, and lock-screen content stays
            // private.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            enableLights(true)
            setSound(null, null)
        }
        manager.createNotificationChannel(notificationChannel)
    }

    @SuppressLint("VisibleForTests")
    fun buildNotification(context: Context, resId: Int): h_2.e_2 {
        // Branches on every call. The Oreo path ties the builder to the products channel id, and
        // the legacy path uses the channel-less constructor.
        return if (CommonUtils.isAndroidOreoOrLater()) {
            buildOreoNotification(context, resId)
        } else {
            buildLegacyNotification(context, resId)
        }
    }

    @TargetApi(26)
    fun buildOreoNotification(context: Context, resId: Int): h_2.e_2 {
        return applyCommonSettings(
            h_2.e_2(context, productsChannelId),
            context,
            resId
        )
    }

    /**
     * Identical to buildLegacyProgressNotification, since both apply the same shared settings to a
     * channel-less builder.
     */
    fun buildLegacyNotification(context: Context, resId: Int): h_2.e_2 {
        return applyCommonSettings(h_2.e_2(context), context, resId)
    }

    @SuppressLint("VisibleForTests")
    fun buildProgressNotification(context: Context, resId: Int): h_2.e_2 {
        return if (CommonUtils.isAndroidOreoOrLater()) {
            buildOreoProgressNotification(context, resId)
        } else {
            buildLegacyProgressNotification(context, resId)
        }
    }

    @TargetApi(26)
    fun buildOreoProgressNotification(context: Context, resId: Int): h_2.e_2 {
        return applyCommonSettings(
            h_2.e_2(context, syncChannelId),
            context,
            resId
        )
    }

    fun buildLegacyProgressNotification(context: Context, resId: Int): h_2.e_2 {
        return applyCommonSettings(h_2.e_2(context), context, resId)
    }

    @SuppressLint("VisibleForTests")
    fun buildMessageNotification(
        context: Context,
        title: String,
        message: String,
        intent: PendingIntent,
        sound: Uri,
    ): h_2.e_2 {
        // The sound argument is used only on the legacy path. From Oreo on, the user channel
        // supplies sound, vibration and lights.
        return if (CommonUtils.isAndroidOreoOrLater()) {
            buildOreoMessageNotification(context, title, message, intent)
        } else {
            buildLegacyMessageNotification(context, title, message, intent, sound)
        }
    }

    @TargetApi(26)
    fun buildOreoMessageNotification(
        context: Context,
        title: String,
        message: String,
        intent: PendingIntent
    ): h_2.e_2 {
        // Same chain as buildLegacyMessageNotification, except that the calls taking the sound,
        // the vibration pattern and the light colour are left out, because on this path the user
        // channel carries them.
        return h_2.e_2(context, userChannelId)
            .h(getSmallIconColor(context))
            .u(2)
            .x(getSmallIcon())
            .k(title)
            .j(message)
            .z(h_2.c_2().g(message))
            .s(false)
            .f(true)
            .i(intent)
    }

    // Before channels exist, sound, vibration and lights are set on the notification itself
    fun buildLegacyMessageNotification(
        context: Context,
        title: String,
        message: String,
        intent: PendingIntent,
        sound: Uri
    ): h_2.e_2 {
        return h_2.e_2(context)
            .h(getSmallIconColor(context))
            .u(2)
            .x(getSmallIcon())
            .k(title)
            .j(message)
            .z(h_2.c_2().g(message))
            .s(false)
            .f(true)
            .y(sound)
            .B(vibrationPattern)
            .p(getLedColor(), progressMax, progressMax)
            .i(intent)
    }

    // Shared setup: colour, small icon, title and an indeterminate progress bar
    private fun applyCommonSettings(
        builder: h_2.e_2,
        context: Context,
        resId: Int
    ): h_2.e_2 {
        // Used by all four non-message builders, so every products and sync notification gets the
        // same look. The title is resId resolved against context.
        return builder
            .h(getSmallIconColor(context))
            .x(getSmallIcon())
            .k(context.getString(resId))
            .f(false)
            .v(0, 0, true)
    }
}
