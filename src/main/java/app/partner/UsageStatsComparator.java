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
   public final int compare(T t, T t1) {
      // Throws ClassCastException unless both items are UsageStats.
      UsageStats secondStats = (UsageStats)t1;
      Intrinsics.checkNotNullExpressionValue(secondStats, "it");
      // SDK level is read once so both items use the same time field; getLastTimeVisible exists
      // only from API 29.
      int sdk = Build.VERSION.SDK_INT;
      Long secondTime = sdk >= 29 ? secondStats.getLastTimeVisible() : secondStats.getLastTimeUsed();

      UsageStats it = (UsageStats)t;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      return ComparisonsKt.compareValues(secondTime, sdk >= 29 ? it.getLastTimeVisible() : it.getLastTimeUsed());
   }
}
