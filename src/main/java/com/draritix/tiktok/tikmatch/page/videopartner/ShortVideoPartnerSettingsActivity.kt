/*
 * Builds the partner settings screen by looking up each row view lazily and giving it a listener
 * in onCreate. Seven partners get their own handler classes, while facebook, snapchat, instagram
 * and rizzle share onPartnerToggled, each under its own string key. On every resume a
 * PartnerStatusBinder refreshes the switches on the UI scope. start opens the screen and, when it
 * comes from the permission dialog, reuses an instance that is already open.
 */
package com.draritix.tiktok.tikmatch.page.videopartner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.partner.ui.FacebookLiteSwitchHandler
import app.partner.ui.JoshSwitchHandler
import app.partner.ui.KwaiSwitchHandler
import app.partner.ui.LikeeLiteSwitchHandler
import app.partner.ui.LikeeSwitchHandler
import app.partner.ui.MojSwitchHandler
import app.partner.ui.PartnerStatusBinder
import app.partner.ui.ShortVideoPartnerPermissionDialog
import app.partner.ui.TikTokSwitchHandler
import app.preferences.tasks.updateShortVideoPartnerChecked
import app.utils.ioScope
import app.utils.uiScope
import base.BaseActivity
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout
import helper.PermissionHelper
import permission.OverlayPermissionChecker

/**
 * One switch row per short-video partner app; a ticked partner gets the short-video bubble while
 * its app is on top.
 */
class ShortVideoPartnerSettingsActivity : BaseActivity() {
    /**
     * Each row is looked up on its first .value, which must happen after setContentView in
     * onCreate; the !! throws if the layout has no view with that id.
     */
    @JvmField val tiktokItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.tiktok_item)!! }
    @JvmField val kwaiItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.kwai_item)!! }
    @JvmField val likeeItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.likee_item)!! }
    @JvmField val likeeLiteItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.likee_lite_item)!! }
    @JvmField val facebookLiteItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.facebook_lite_item)!! }
    @JvmField val facebookItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.facebook_item)!! }
    @JvmField val snapchatItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.snapchat_item)!! }
    @JvmField val instagramItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.instagram_item)!! }
    @JvmField val rizzleItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.rizzle_item)!! }
    @JvmField val mojItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.moj_item)!! }
    @JvmField val joshItem = lazy { findViewById<ShortVideoPartnerItemLayout>(R.id.josh_item)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_video_partner_settings)
        tiktokItem.value.setOnCheckedChangeListener(TikTokSwitchHandler(this))
        kwaiItem.value.setOnCheckedChangeListener(KwaiSwitchHandler(this))
        likeeItem.value.setOnCheckedChangeListener(LikeeSwitchHandler(this))
        likeeLiteItem.value.setOnCheckedChangeListener(LikeeLiteSwitchHandler(this))
        facebookLiteItem.value.setOnCheckedChangeListener(FacebookLiteSwitchHandler(this))
        mojItem.value.setOnCheckedChangeListener(MojSwitchHandler(this))
        joshItem.value.setOnCheckedChangeListener(JoshSwitchHandler(this))
        // The lambda gets the new checked state as it and passes along the row and the key under
        // which that partner's choice is stored.
        facebookItem.value.setOnCheckedChangeListener { onPartnerToggled(this, facebookItem.value, "facebook", it) }
        snapchatItem.value.setOnCheckedChangeListener { onPartnerToggled(this, snapchatItem.value, "snapchat", it) }
        instagramItem.value.setOnCheckedChangeListener { onPartnerToggled(this, instagramItem.value, "instagram", it) }
        rizzleItem.value.setOnCheckedChangeListener { onPartnerToggled(this, rizzleItem.value, "rizzle", it) }
    }

    override fun onResume() {
        super.onResume()
        // Permissions may have changed in system settings, so the switches are bound again.
        uiScope { PartnerStatusBinder(this).bindStatus() }
    }

    companion object {
        /**
         * fromPermission: the permission dialog brings back the screen already open instead of
         * stacking a new one.
         */
        @JvmStatic
        fun start(context: Context, fromPermission: Boolean) {
            val intent = Intent(context, ShortVideoPartnerSettingsActivity::class.java)
            if (fromPermission) {
                // Together these flags finish any screens above an existing instance and deliver
                // the intent to it; when no instance is in the task, a new one starts as usual.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }

        /**
         * Stores the partner's switch; turning one on without the overlay or usage-access
         * permission asks for them.
         */
        @JvmStatic
        fun onPartnerToggled(activity: ShortVideoPartnerSettingsActivity, itemView: ShortVideoPartnerItemLayout, key: String, enabled: Boolean) {
            // The choice is saved on the IO scope without waiting for it, so the dialog below can
            // appear before the write finishes.
            ioScope { updateShortVideoPartnerChecked(key, enabled) }
            // Turning a partner off never asks for anything. Turning one on asks when either
            // permission is missing: with overlay granted but no usage access, the dialog still
            // shows.
            if (enabled && !(OverlayPermissionChecker.isGranted(activity) && PermissionHelper.hasUsageAccess())) {
                ShortVideoPartnerPermissionDialog().show(activity.supportFragmentManager, null)
            }
        }
    }
}
