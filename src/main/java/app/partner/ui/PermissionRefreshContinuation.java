package app.partner.ui;

import app.utils.CoroutineScopeUtilsKt;
import helper.CoroutineDelayer;
import permission.OverlayPermissionChecker;

@mf.e_2(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$onViewCreated$3$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionRefreshContinuation extends mf.h_2 implements rf.l_2 {
   public final ShortVideoPartnerPermissionDialog dialog;

   public PermissionRefreshContinuation(ShortVideoPartnerPermissionDialog dialog, kf.d_2<? super PermissionRefreshContinuation> continuation) {
      super(1, (kf.d_2) continuation);
      this.dialog = dialog;
   }

   @Override
   public Object a(Object completion) {
      kf.d_2 continuation = (kf.d_2) completion;
      return (new PermissionRefreshContinuation(this.dialog, continuation)).p(hf.j_2.a);
   }

   @Override
   public final Object p(Object result) {
      h.k_2.i(result);
      // Both permissions are read here, off the UI scope; only the two booleans are handed to the
      // UI scope, so the redirect acts on this one reading.
      boolean overlayGranted = OverlayPermissionChecker.isGranted(this.dialog.h0());
      boolean usageGranted = CoroutineDelayer.hasUsageAccess();

      CoroutineScopeUtilsKt.uiScope(new PermissionRedirectContinuation(overlayGranted, this.dialog, usageGranted, null));

      return hf.j_2.a;
   }
}
