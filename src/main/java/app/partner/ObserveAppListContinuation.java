/*
 * Keeps the suspended state of the checker's addIfInstalled call so that it can be resumed. The
 * fields carry the resume result, the state label and the objects held across the suspension.
 */
package app.partner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.draritix.tiktok.tikmatch.manager.ShortVideoAppStatusChecker",
   f = "ShortVideoPartnerManager.kt",
   l = {127},
   m = "readObserveAppList$add"
)
public final class ObserveAppListContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object checker;
   public Object L$1;

   public ObserveAppListContinuation(Continuation<? super ObserveAppListContinuation> continuation) {
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags this call as a resumption to addIfInstalled, which
      // receives this object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return ((ShortVideoAppStatusChecker) this.checker).addIfInstalled(null, null, this);
   }
}
