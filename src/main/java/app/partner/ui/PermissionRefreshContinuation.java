/*
 * Reads both permission states and passes them to PermissionRedirectContinuation on the UI scope,
 * which decides where to send the user. DialogClickListener starts this for any action other than
 * 0.
 */
package app.partner.ui;

import app.utils.CoroutineScopeUtilsKt;
import helper.PermissionHelper;
import permission.OverlayPermissionChecker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$onViewCreated$3$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionRefreshContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final ShortVideoPartnerPermissionDialog dialog;

   public PermissionRefreshContinuation(ShortVideoPartnerPermissionDialog dialog, Continuation<? super PermissionRefreshContinuation> continuation) {
      super(1, (Continuation) continuation);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      // invoke runs a fresh instance at once for the given completion and returns Unit from its
      // single step.
      return (new PermissionRefreshContinuation(this.dialog, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean overlayGranted = OverlayPermissionChecker.isGranted(this.dialog.requireContext());
      boolean usageGranted = PermissionHelper.hasUsageAccess();

      // The booleans are taken now, so the UI step acts on this snapshot even if a permission
      // changes before it runs.
      CoroutineScopeUtilsKt.uiScope(new PermissionRedirectContinuation(overlayGranted, this.dialog, usageGranted, null));

      return Unit.INSTANCE;
   }
}
