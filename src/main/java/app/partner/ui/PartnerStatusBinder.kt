/*
 * Sets the checked state of each short-video partner switch on the settings activity from two
 * inputs: the stored flag read by key for that partner, and one shared result saying overlay
 * permission and usage access are both held. A switch ends up checked only when both are true, so
 * missing either permission unchecks every switch regardless of its stored flag.
 */
package app.partner.ui

import app.preferences.tasks.isShortVideoPartnerChecked
import helper.PermissionHelper
import permission.OverlayPermissionChecker
import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity

class PartnerStatusBinder(
    private val activity: ShortVideoPartnerSettingsActivity
) {
    /**
     * A suspend function, so callers need a coroutine; each run overwrites isChecked on all eleven
     * partner items.
     */
    suspend fun bindStatus() {
        // Computed once so every switch uses the same result. Boolean.and does not short-circuit,
        // so hasUsageAccess() runs even when the permission is missing.
        val overlayGranted =
            OverlayPermissionChecker.isGranted(activity)
                .and(PermissionHelper.hasUsageAccess())

        // Every isShortVideoPartnerChecked call runs whatever overlayGranted is, because the and() receiver is
        // evaluated first.
        activity.tiktokItem.value.isChecked =
            isShortVideoPartnerChecked("tiktok")
                .and(overlayGranted)

        // Same pattern as above: the stored flag for the key, masked by the shared permission
        // result.
        activity.kwaiItem.value.isChecked =
            isShortVideoPartnerChecked("kwai")
                .and(overlayGranted)

        activity.likeeItem.value.isChecked =
            isShortVideoPartnerChecked("likee")
                .and(overlayGranted)

        activity.likeeLiteItem.value.isChecked =
            isShortVideoPartnerChecked("likee_lite")
                .and(overlayGranted)

        activity.facebookLiteItem.value.isChecked =
            isShortVideoPartnerChecked("facebook_lite")
                .and(overlayGranted)

        activity.facebookItem.value.isChecked =
            isShortVideoPartnerChecked("facebook")
                .and(overlayGranted)

        activity.snapchatItem.value.isChecked =
            isShortVideoPartnerChecked("snapchat")
                .and(overlayGranted)

        activity.instagramItem.value.isChecked =
            isShortVideoPartnerChecked("instagram")
                .and(overlayGranted)

        activity.rizzleItem.value.isChecked =
            isShortVideoPartnerChecked("rizzle")
                .and(overlayGranted)

        activity.mojItem.value.isChecked =
            isShortVideoPartnerChecked("moj")
                .and(overlayGranted)

        // A switch with no assignment in this method keeps whatever isChecked value it already
        // had.
        activity.joshItem.value.isChecked =
            isShortVideoPartnerChecked("josh")
                .and(overlayGranted)
    }
}
