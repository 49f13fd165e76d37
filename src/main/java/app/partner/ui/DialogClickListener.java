/*
 * Handles clicks in the permission dialog, with action choosing the behaviour. Action 0 requests
 * the overlay permission straight away and starts the dialog's permission check with argument 2.
 * Any other value launches PermissionRefreshContinuation on the CPU scope, which checks both
 * permissions before deciding what to open.
 */
package app.partner.ui;

import android.view.View;
import app.utils.CoroutineScopeUtilsKt;
import helper.PermissionHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final ShortVideoPartnerPermissionDialog dialog;

   public DialogClickListener(ShortVideoPartnerPermissionDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0: {
            ShortVideoPartnerPermissionDialog dialog = this.dialog;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            PermissionHelper.requestOverlayPermission();
            dialog.startPermissionCheck(2);
            return;
         }
         default: {
            ShortVideoPartnerPermissionDialog dialog = this.dialog;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            CoroutineScopeUtilsKt.cpuScope(new PermissionRefreshContinuation(dialog, null));
            return;
         }
      }

   }
}
