/*
 * Sends the user to the settings for the first missing permission, using the results computed by
 * PermissionRefreshContinuation. The overlay permission is handled before usage access, and if
 * both are granted nothing happens. In either case the dialog's checking flag is set, and its
 * permission check is started with 2 for the overlay path or 1 for the usage path.
 */
package app.partner.ui;

import android.content.Intent;
import android.provider.Settings;
import app.utils.CoroutineScopeUtilsKt;
import helper.PermissionHelper;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$onViewCreated$3$1$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionRedirectContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final boolean overlayGranted;
   public final ShortVideoPartnerPermissionDialog dialog;
   public final boolean usageGranted;

   public PermissionRedirectContinuation(boolean overlayGranted, ShortVideoPartnerPermissionDialog dialog, boolean usageGranted, Continuation<? super PermissionRedirectContinuation> continuation) {
      super(1, (Continuation) continuation);
      this.overlayGranted = overlayGranted;
      this.dialog = dialog;
      this.usageGranted = usageGranted;
   }

   @Override
   public Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      PermissionRedirectContinuation job = new PermissionRedirectContinuation(this.overlayGranted, this.dialog, this.usageGranted, continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Only one settings screen opens per run: when the overlay permission is missing, usage
      // access is not looked at even if it is also missing.
      if (!this.overlayGranted) {
         PermissionHelper.requestOverlayPermission();
         ShortVideoPartnerPermissionDialog dialog = this.dialog;
         // checking is set before startPermissionCheck, so the flag is already on when the check
         // begins.
         dialog.checking = true;
         dialog.startPermissionCheck(2);
      } else if (!this.usageGranted) {
         // The intent opens the system usage access settings screen; the null argument means no
         // extra launch options.
         ContextCompat.startActivity(this.dialog.requireContext(), new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null);
         ShortVideoPartnerPermissionDialog dialog = this.dialog;
         dialog.checking = true;
         dialog.startPermissionCheck(1);
      }

      return Unit.INSTANCE;
   }
}
