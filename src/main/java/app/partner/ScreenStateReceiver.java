/*
 * Reacts to screen broadcasts. A screen-on event starts an ObserveTopAppJob on the CPU scope
 * unless ScreenState.handled is set.
 */
package app.partner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.utils.CoroutineScopeUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      String action = intent == null ? null : intent.getAction();
      if (action == null) {
         return;
      }

      if (Intrinsics.areEqual(action, Intent.ACTION_SCREEN_ON)) {
         if (!ScreenState.handled) {
            CoroutineScopeUtilsKt.cpuScope(new ObserveTopAppJob());
         }
      } else {
         // Any other non-null action clears the flag, so the next screen-on starts the job again.
         ScreenState.handled = false;
      }

   }
}
