/*
 * Bottom sheet that shows whether the overlay and usage access permissions are granted and sends
 * the user to the matching system settings page. Tapping a row opens that page and starts a poll
 * on a background scope that checks once a second. If the permission turns up while the dialog is
 * still covered, the poll opens the short video partner settings page. Statuses are read off the
 * UI thread and drawn on it through rootView, which onCreateView sets before any refresh runs.
 */
package app.partner.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import application.AppContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity
import kotlinx.coroutines.delay
import permission.OverlayPermissionChecker
import app.utils.cpuScope
import app.utils.ioScope
import app.utils.uiScope
import helper.PermissionHelper.hasUsageAccess as usageGranted

class ShortVideoPartnerPermissionDialog: BottomSheetDialogFragment() {
    @JvmField var rootView: View? = null
    /**
     * Gates the poll loop in startPermissionCheck; onResume clears it, which ends a running loop
     * at its next check. The loop keeps running while system settings cover the dialog.
     */
    @JvmField var checking = false
    override fun getTheme(): Int {
        return R.style.Theme_MaterialComponents_Light_BottomSheetDialog
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Returning from system settings redraws both icons. Clearing checking stops a poll that
        // is still running at its next check, without opening the settings page.
        cpuScope { refreshPermissionStatus() }
        checking = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val overflowPermissionWrapper: View = view.findViewById(R.id.overflow_permission_wrapper)!!
        val usagePermissionWrapper: View = view.findViewById(R.id.usage_permission_wrapper)!!
        overflowPermissionWrapper.setOnClickListener {
            ContextCompat.startActivity(
                requireContext(),
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), null)
            // defaultCode (0) makes the poll check the overlay permission. The poll runs in the
            // background, so the click returns at once.
            startPermissionCheck(defaultCode)
        }
        usagePermissionWrapper.setOnClickListener{
            ContextCompat.startActivity(
                requireContext(),
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null)
            // Type 1 makes the poll check usage access.
            startPermissionCheck(1)
        }
        view.findViewById<View>(R.id.set_permission_button)!!.setOnClickListener {
            cpuScope { refreshPermissionStatus() }
        }
        // Fills in the icons when the dialog first appears.
        cpuScope { refreshPermissionStatus() }
    }

    // Shows whether the overlay and the usage access permissions are granted
    private suspend fun refreshPermissionStatus() {
        val overlayGranted = OverlayPermissionChecker.isGranted(AppContext.get())
        val usageAccessGranted = usageGranted()
        uiScope {
            // If the view is gone, the refresh is dropped and nothing is drawn.
            val view = rootView ?: return@uiScope
            updateStatusIcon(this, view.findViewById(R.id.overflow_permission_status)!!, overlayGranted)
            updateStatusIcon(this, view.findViewById(R.id.usage_permission_status)!!, usageAccessGranted)
        }
    }

    // Polls every second until the requested permission is granted, then opens the settings page
    fun startPermissionCheck(type: Int) {
        checking = true
        ioScope {
            // If onResume cleared the flag before this block starts, no polling happens.
            if (!checking) return@ioScope
            delay(1000)
            while (true) {
                // Type 1 checks usage access; any other value checks the overlay permission.
                if (if (type == 1) usageGranted() else OverlayPermissionChecker.isGranted(AppContext.get())) {
                    // A grant found after checking was cleared falls through to the exit below
                    // instead of opening the page.
                    if (checking) {
                        uiScope {
                            // If the fragment is no longer attached, activity is null and nothing
                            // opens.
                            activity?.let { it ->
                                ShortVideoPartnerSettingsActivity.start(it, true)
                            }
                        }
                        // Ends the poll after a single launch, so the settings page opens only
                        // once.
                        return@ioScope
                    }
                }
                if (!checking) {
                    return@ioScope
                }
                delay(1000)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_short_video_partner_permission, container, false).also {
            rootView = it
        }
    }
    companion object {
        const val defaultCode = 0
        @JvmStatic
        fun updateStatusIcon(dialog: ShortVideoPartnerPermissionDialog, imageView: ImageView, status: Boolean) {
            // Granted gives a colorSecondary tint with a check icon; not granted gives a warning
            // tint with an error icon.
            imageView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(imageView.context, if (status) R.color.colorSecondary else R.color.warning))
            imageView.setImageResource(if (status) R.drawable.ic_baseline_check_24 else R.drawable.ic_baseline_error_24)
        }
    }
}
