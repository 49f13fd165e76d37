package app.partner.ui;

import android.content.Intent;
import app.utils.CoroutineScopeUtilsKt;
import helper.CoroutineDelayer;
import helper.IntentLauncher;

@mf.e_2(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$onViewCreated$3$1$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionRedirectContinuation extends mf.h_2 implements rf.l_2 {
   public final boolean overlayGranted;
   public final ShortVideoPartnerPermissionDialog dialog;
   public final boolean usageGranted;

   public PermissionRedirectContinuation(boolean overlayGranted, ShortVideoPartnerPermissionDialog dialog, boolean usageGranted, kf.d_2<? super PermissionRedirectContinuation> continuation) {
      super(1, (kf.d_2) continuation);
      this.overlayGranted = overlayGranted;
      this.dialog = dialog;
      this.usageGranted = usageGranted;
   }

   @Override
   public Object a(Object completion) {
      kf.d_2 continuation = (kf.d_2) completion;
      PermissionRedirectContinuation job = new PermissionRedirectContinuation(this.overlayGranted, this.dialog, this.usageGranted, continuation);
      hf.j_2 unit = hf.j_2.a;
      job.p(unit);
      return unit;
   }

   @Override
   public final Object p(Object result) {
      h.k_2.i(result);
      // Overlay is handled first: when both permissions are missing, only the overlay request is
      // made. When both are granted, nothing happens.
      if (!this.overlayGranted) {
         CoroutineDelayer.requestOverlayPermission();
         ShortVideoPartnerPermissionDialog dialog = this.dialog;
         // checking is set before the polling job starts; the job gets 2 for overlay and 1 for
         // usage access.
         dialog.checking = true;
         CoroutineScopeUtilsKt.ioScope(new PermissionCheckLooperJob(dialog, 2, null));
      } else if (!this.usageGranted) {
         IntentLauncher.start(this.dialog.h0(), new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
         ShortVideoPartnerPermissionDialog dialog = this.dialog;
         dialog.checking = true;
         CoroutineScopeUtilsKt.ioScope(new PermissionCheckLooperJob(dialog, 1, null));
      }

      return hf.j_2.a;
   }
}
