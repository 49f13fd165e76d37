package app.partner.ui;

import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for one partner switch on the settings screen. It fetches this partner's item view from
 * the activity and hands the activity, the view, a fixed key and the new value to
 * onPartnerToggled.
 */
public final class JoshSwitchHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final ShortVideoPartnerSettingsActivity activity;

   public JoshSwitchHandler(ShortVideoPartnerSettingsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean value) {
      // Unboxing throws NullPointerException if a null Boolean is passed.
      boolean enabled = value;
      ShortVideoPartnerSettingsActivity activity = this.activity;
      ShortVideoPartnerItemLayout itemView = activity.joshItem.getValue();
      // A null view fails here at once, with the view's name in the message.
      Intrinsics.checkNotNullExpressionValue(itemView, "joshView");
      ShortVideoPartnerSettingsActivity.onPartnerToggled(activity, itemView, "josh", enabled);
      return Unit.INSTANCE;
   }
}
