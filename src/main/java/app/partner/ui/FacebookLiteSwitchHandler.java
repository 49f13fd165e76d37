package app.partner.ui;

import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

public final class FacebookLiteSwitchHandler extends sf.i_2 implements rf.l_2 {
   public final ShortVideoPartnerSettingsActivity activity;

   public FacebookLiteSwitchHandler(ShortVideoPartnerSettingsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object a(Object value) {
      // The new switch state arrives boxed; a null value would throw on unboxing. Passes this
      // row's view and its own partner key to onPartnerToggled.
      boolean enabled = (Boolean)value;
      ShortVideoPartnerSettingsActivity activity = this.activity;
      ShortVideoPartnerItemLayout itemView = (ShortVideoPartnerItemLayout) activity.facebookLiteView$delegate.getValue();
      u2.b_2.d(itemView, "facebookLiteView");
      ShortVideoPartnerSettingsActivity.onPartnerToggled(activity, itemView, "facebook_lite", enabled);
      return hf.j_2.a;
   }
}
