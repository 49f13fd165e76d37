/*
 * Checks both permissions for the dialog and hands the results to
 * PermissionStatusUpdateContinuation on the UI scope. Before checking, it looks up the two
 * permission rows in the dialog's root view. If either row is missing, it returns without checking
 * anything and no UI update is scheduled.
 */
package app.partner.ui;

import android.view.View;
import app.utils.CoroutineScopeUtilsKt;
import com.draritix.tiktok.tikmatch.R;
import helper.PermissionHelper;
import permission.OverlayPermissionChecker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$permissionCheck$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionCheckContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final ShortVideoPartnerPermissionDialog dialog;

   public PermissionCheckContinuation(ShortVideoPartnerPermissionDialog dialog, Continuation<? super PermissionCheckContinuation> continuation) {
      super(1, (Continuation) continuation);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      // Each invoke makes a new instance for the given completion and returns the result of its
      // single run, which is always Unit.
      return (new PermissionCheckContinuation(this.dialog, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      View rootView = this.dialog.rootView;
      if (rootView == null) {
         // A null rootView throws UninitializedPropertyAccessException here; the throw null after
         // it is never reached, because that call always throws.
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
         throw null;
      }
      View overflowPermissionWrapper = rootView.findViewById(R.id.overflow_permission_wrapper);
      if (overflowPermissionWrapper == null) {
         return Unit.INSTANCE;
      }
      // rootView is read again rather than reused, so the second lookup sees the field's current
      // value.
      rootView = this.dialog.rootView;
      if (rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
         throw null;
      }
      View usagePermissionWrapper = rootView.findViewById(R.id.usage_permission_wrapper);
      if (usagePermissionWrapper == null) {
         return Unit.INSTANCE;
      }
      boolean overlayPermissionGranted = OverlayPermissionChecker.isGranted(this.dialog.requireContext());
      boolean usagePermissionGranted = PermissionHelper.hasUsageAccess();

      // Both results and both rows are passed on, so the UI step does not need to look them up
      // again.
      CoroutineScopeUtilsKt.uiScope(new PermissionStatusUpdateContinuation(overlayPermissionGranted, usagePermissionGranted, this.dialog, overflowPermissionWrapper, usagePermissionWrapper, null));

      return Unit.INSTANCE;
   }
}
