/*
 * Applies a permission check result to the dialog's UI. When either permission is still missing,
 * each row is enabled only while its own permission is missing, so a granted row no longer takes
 * clicks. Each status icon is then set through updateStatusIcon with that permission's state.
 */
package app.partner.ui;

import android.view.View;
import android.widget.ImageView;
import com.draritix.tiktok.tikmatch.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerPermissionDialog$permissionCheck$1$1",
   f = "ShortVideoPartnerPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionStatusUpdateContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final boolean overlayGranted;
   public final boolean usageGranted;
   public final ShortVideoPartnerPermissionDialog dialog;
   // The overlay permission row, found by PermissionCheckContinuation under the id
   // overflow_permission_wrapper.
   public final View overflowWrapper;
   public final View usageWrapper;


   public PermissionStatusUpdateContinuation(boolean overlayGranted, boolean usageGranted, ShortVideoPartnerPermissionDialog dialog, View overflowWrapper, View usageWrapper, Continuation<? super PermissionStatusUpdateContinuation> continuation) {
      super(1, (Continuation) continuation);
      this.overlayGranted = overlayGranted;
      this.usageGranted = usageGranted;
      this.dialog = dialog;
      this.overflowWrapper = overflowWrapper;
      this.usageWrapper = usageWrapper;
   }

   @Override
   public Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      // Each invoke runs a new instance with the same captured values and returns the result of
      // its single step, always Unit.
      return (new PermissionStatusUpdateContinuation(this.overlayGranted, this.usageGranted, this.dialog, this.overflowWrapper, this.usageWrapper, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean overlayPermissionGranted = this.overlayGranted;
      // With both permissions granted, the dialog is dismissed and no row or icon is updated.
      if (overlayPermissionGranted && this.usageGranted) {
         this.dialog.dismiss();
      } else {
         // Example: with overlay granted and usage missing, the overlay row is disabled and the
         // usage row stays enabled.
         this.overflowWrapper.setEnabled(!overlayPermissionGranted);
         this.usageWrapper.setEnabled(!this.usageGranted);
         // A null rootView throws UninitializedPropertyAccessException; the throw null after it is
         // never reached.
         View rootView = this.dialog.rootView;
         if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
         }

         View statusView = rootView.findViewById(R.id.overflow_permission_status);
         // findViewById returns null when the id is absent from the layout; this check turns that
         // into an immediate exception naming the lookup.
         Intrinsics.checkNotNullExpressionValue(statusView, "rootView.findViewById(R.id.overflow_permission_status)");
         ShortVideoPartnerPermissionDialog.updateStatusIcon(this.dialog, (ImageView)statusView, this.overlayGranted);
         // rootView is read from the dialog again for the second icon rather than reused from the
         // lookup above.
         rootView = this.dialog.rootView;
         if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
         }

         statusView = rootView.findViewById(R.id.usage_permission_status);
         Intrinsics.checkNotNullExpressionValue(statusView, "rootView.findViewById(R.id.usage_permission_status)");
         ShortVideoPartnerPermissionDialog.updateStatusIcon(this.dialog, (ImageView)statusView, this.usageGranted);
      }

      return Unit.INSTANCE;
   }
}
