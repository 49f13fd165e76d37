package app.partner;

@mf.e_2(
   c = "com.draritix.tiktok.tikmatch.manager.ShortVideoAppStatusChecker",
   f = "ShortVideoPartnerManager.kt",
   l = {127},
   m = "readObserveAppList$add"
)
public final class ObserveAppListContinuation extends mf.c_2 {
   public Object result;
   public int label;
   public Object L$0;
   public Object L$1;

   public ObserveAppListContinuation(kf.d_2<? super ObserveAppListContinuation> continuation) {
      super((kf.d_2) continuation);
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its lower bits; result holds the value handed to the
      // resumed call.
      this.label |= Integer.MIN_VALUE;
      return ShortVideoAppStatusChecker.addIfInstalled(null, null, null, this);
   }
}
