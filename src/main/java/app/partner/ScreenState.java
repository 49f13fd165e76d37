/*
 * Holds process-wide shared state: the handled flag that the screen receiver reads, and single
 * checker instances created once when the class loads.
 */
package app.partner;

public final class ScreenState {
   public static final ScreenState Instance;
   public static boolean handled;
   public static final AppUsageChecker usageChecker;
   public static final ShortVideoAppStatusChecker partnerChecker;

   static {
      Instance = null;
      usageChecker = new AppUsageChecker();
      partnerChecker = new ShortVideoAppStatusChecker();
   }
}
