package app.partner.ui

import app.permissions.OverlayPermissionChecker
import app.util.CoroutineDelayer
import app.util.FailureChecker
import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity

class PartnerStatusBinder(
    private val activity: ShortVideoPartnerSettingsActivity
) {
    /**
     * A switch shows checked only when its own partner flag and the shared overlay result are both
     * true, so a denied overlay clears all eleven.
     */
    suspend fun bindStatus() {
        // Computed once so every switch uses the same result. Boolean.and does not short-circuit,
        // so shouldDelay() runs even when the permission is missing.
        val overlayGranted =
            OverlayPermissionChecker.isGranted(activity)
                .and(CoroutineDelayer.shouldDelay())

        // Every FailureChecker call runs whatever overlayGranted is, because the and() receiver is
        // evaluated first.
        activity.tiktokItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("tiktok")
                .and(overlayGranted)

        activity.kwaiItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("kwai")
                .and(overlayGranted)

        activity.likeeItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("likee")
                .and(overlayGranted)

        activity.likeeLiteItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("likee_lite")
                .and(overlayGranted)

        activity.facebookLiteItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("facebook_lite")
                .and(overlayGranted)

        activity.facebookItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("facebook")
                .and(overlayGranted)

        activity.snapchatItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("snapchat")
                .and(overlayGranted)

        activity.instagramItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("instagram")
                .and(overlayGranted)

        activity.rizzleItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("rizzle")
                .and(overlayGranted)

        activity.mojItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("moj")
                .and(overlayGranted)

        activity.joshItem.value.isChecked =
            FailureChecker.isShortVideoPartnerChecked("josh")
                .and(overlayGranted)
    }
}
