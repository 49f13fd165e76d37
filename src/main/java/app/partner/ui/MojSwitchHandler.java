package app.partner.ui;

import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

public final class MojSwitchHandler extends sf.i_2 implements rf.l_2 {
   public final ShortVideoPartnerSettingsActivity activity;

   public MojSwitchHandler(ShortVideoPartnerSettingsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object a(Object value) {
      // The new switch state arrives boxed; a null value would throw on unboxing. Passes this
      // row's view and its partner key to onPartnerToggled.
      boolean enabled = (Boolean)value;
      ShortVideoPartnerSettingsActivity activity = this.activity;
      ShortVideoPartnerItemLayout itemView = (ShortVideoPartnerItemLayout) activity.mojView$delegate.getValue();
      u2.b_2.d(itemView, "mojView");
      ShortVideoPartnerSettingsActivity.onPartnerToggled(activity, itemView, "moj", enabled);
      return hf.j_2.a;
   }
}
