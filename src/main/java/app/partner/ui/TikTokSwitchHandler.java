package app.partner.ui;

import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for one partner switch on the settings screen. Given the new on/off value, it reads
 * this partner's item view from the activity and passes the activity, the view, a fixed key and
 * the value to onPartnerToggled.
 */
public final class TikTokSwitchHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final ShortVideoPartnerSettingsActivity activity;

   public TikTokSwitchHandler(ShortVideoPartnerSettingsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean value) {
      // Unboxing the Boolean throws NullPointerException if null is passed in.
      boolean enabled = value;
      ShortVideoPartnerSettingsActivity activity = this.activity;
      ShortVideoPartnerItemLayout itemView = activity.tiktokItem.getValue();
      // A null view fails here at once, with the view's name in the message.
      Intrinsics.checkNotNullExpressionValue(itemView, "tiktokView");
      ShortVideoPartnerSettingsActivity.onPartnerToggled(activity, itemView, "tiktok", enabled);
      return Unit.INSTANCE;
   }
}
