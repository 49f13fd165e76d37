/*
 * Compares UsageStats entries by timestamp for sorting, and reads both entries through the same
 * API-level choice so that like is compared with like.
 */
package app.partner;

import android.app.usage.UsageStats;
import android.os.Build;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UsageStatsComparator<T> implements Comparator<T> {
   public final ShortVideoAppStatusChecker checker;

   public UsageStatsComparator(ShortVideoAppStatusChecker checker) {
      this.checker = checker;
   }

   // Orders by last visible (API 29+) or last used time, most recent first.
   @Override
   public final int compare(T first, T second) {
      // Each element is cast to UsageStats, so sorting a list of any other type fails with
      // ClassCastException.
      UsageStats secondStats = (UsageStats)second;
      Intrinsics.checkNotNullExpressionValue(secondStats, "it");
      int sdk = Build.VERSION.SDK_INT;
      Long secondTime = sdk >= Build.VERSION_CODES.Q ? secondStats.getLastTimeVisible() : secondStats.getLastTimeUsed();

      UsageStats firstStats = (UsageStats)first;
      Intrinsics.checkNotNullExpressionValue(firstStats, "it");
      // The arguments are swapped, second before first, which makes the order descending. With
      // first at 200 and second at 100, compareValues(100, 200) is negative, so first sorts ahead.
      return ComparisonsKt.compareValues(secondTime, sdk >= Build.VERSION_CODES.Q ? firstStats.getLastTimeVisible() : firstStats.getLastTimeUsed());
   }
}
