package app.partner.ui;

import android.view.View;
import app.utils.CoroutineScopeUtilsKt;
import com.draritix.tiktok.tikmatch.R;
import helper.CoroutineDelayer;
import permission.OverlayPermissionChecker;

@mf.e_2(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$permissionCheck$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionCheckContinuation extends mf.h_2 implements rf.l_2 {
   public final ShortVideoPartnerPermissionDialog dialog;

   public PermissionCheckContinuation(ShortVideoPartnerPermissionDialog dialog, kf.d_2<? super PermissionCheckContinuation> continuation) {
      super(1, (kf.d_2) continuation);
      this.dialog = dialog;
   }

   @Override
   public Object a(Object completion) {
      kf.d_2 continuation = (kf.d_2) completion;
      return (new PermissionCheckContinuation(this.dialog, continuation)).p(hf.j_2.a);
   }

   @Override
   public final Object p(Object result) {
      h.k_2.i(result);
      View rootView = this.dialog.rootView;
      // rootView is null until the dialog's view has been set; this path then ends in a throw
      // instead of returning.
      if (rootView == null) {
         u2.b_2.k("rootView");
         throw null;
      }
      View overflowPermissionWrapper = rootView.findViewById(R.id.overflow_permission_wrapper);
      // If either permission row is missing, the check ends quietly and the UI is not updated.
      if (overflowPermissionWrapper == null) {
         return hf.j_2.a;
      }
      rootView = this.dialog.rootView;
      if (rootView == null) {
         u2.b_2.k("rootView");
         throw null;
      }
      View usagePermissionWrapper = rootView.findViewById(R.id.usage_permission_wrapper);
      if (usagePermissionWrapper == null) {
         return hf.j_2.a;
      }
      // Permissions are read only after both rows are found, and on this scope rather than the UI
      // scope; the results go to the UI scope below.
      boolean overlayPermissionGranted = OverlayPermissionChecker.isGranted(this.dialog.h0());
      boolean usagePermissionGranted = CoroutineDelayer.hasUsageAccess();

      CoroutineScopeUtilsKt.uiScope(new PermissionStatusUpdateContinuation(overlayPermissionGranted, usagePermissionGranted, this.dialog, overflowPermissionWrapper, usagePermissionWrapper, null));

      return hf.j_2.a;
   }
}
