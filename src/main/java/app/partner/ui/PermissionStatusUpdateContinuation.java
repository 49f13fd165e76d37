package app.partner.ui;

import android.view.View;
import android.widget.ImageView;
import com.draritix.tiktok.tikmatch.R;

@mf.e_2(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$permissionCheck$1$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionStatusUpdateContinuation extends mf.h_2 implements rf.l_2 {
   public final boolean overlayGranted;
   public final boolean usageGranted;
   public final ShortVideoPartnerPermissionDialog dialog;
   public final View overflowWrapper;
   public final View usageWrapper;


   public PermissionStatusUpdateContinuation(boolean overlayGranted, boolean usageGranted, ShortVideoPartnerPermissionDialog dialog, View overflowWrapper, View usageWrapper, kf.d_2<? super PermissionStatusUpdateContinuation> continuation) {
      super(1, (kf.d_2) continuation);
      this.overlayGranted = overlayGranted;
      this.usageGranted = usageGranted;
      this.dialog = dialog;
      this.overflowWrapper = overflowWrapper;
      this.usageWrapper = usageWrapper;
   }

   @Override
   public Object a(Object completion) {
      kf.d_2 continuation = (kf.d_2) completion;
      return (new PermissionStatusUpdateContinuation(this.overlayGranted, this.usageGranted, this.dialog, this.overflowWrapper, this.usageWrapper, continuation)).p(hf.j_2.a);
   }

   @Override
   public final Object p(Object result) {
      h.k_2.i(result);
      boolean overlayPermissionGranted = this.overlayGranted;
      // With both permissions granted, w0 runs on the dialog and no row or icon is updated.
      if (overlayPermissionGranted && this.usageGranted) {
         this.dialog.w0();
      } else {
         // A row stays enabled only while its permission is missing, so a granted row cannot be
         // tapped again.
         this.overflowWrapper.setEnabled(!overlayPermissionGranted);
         this.usageWrapper.setEnabled(!this.usageGranted);
         ShortVideoPartnerPermissionDialog overflowDialog = this.dialog;
         // rootView is read again for each status icon; a null value ends in a throw here on the
         // UI scope.
         View rootView = overflowDialog.rootView;
         if (rootView == null) {
            u2.b_2.k("rootView");
            throw null;
         }

         View statusView = rootView.findViewById(R.id.overflow_permission_status);
         u2.b_2.d(statusView, "rootView.findViewById(R.id.overflow_permission_status)");
         // Each icon shows its own permission, even when the other one is already granted.
         ShortVideoPartnerPermissionDialog.updateStatusIcon(overflowDialog, (ImageView)statusView, this.overlayGranted);
         ShortVideoPartnerPermissionDialog usageDialog = this.dialog;
         rootView = usageDialog.rootView;
         if (rootView == null) {
            u2.b_2.k("rootView");
            throw null;
         }

         statusView = rootView.findViewById(R.id.usage_permission_status);
         u2.b_2.d(statusView, "rootView.findViewById(R.id.usage_permission_status)");
         ShortVideoPartnerPermissionDialog.updateStatusIcon(usageDialog, (ImageView)statusView, this.usageGranted);
      }

      return hf.j_2.a;
   }
}
