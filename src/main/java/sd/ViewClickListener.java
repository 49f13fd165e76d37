package sd;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;
import com.draritix.tiktok.tikmatch.page.placeholder.RecognitionPlaceHolderActivity;
import com.draritix.tiktok.tikmatch.page.recognition.AudioPermissionActivity;
import com.draritix.tiktok.tikmatch.page.settings.SettingsActivity;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

import presenter.home.HomeContentPresenter;
import ge.SelectTabTask;
import ge.TabSwitchPresenter;
import song.recognition.AcrRecognizeManager;
import ud.BubbleRecognitionLauncher;
import app.utils.CoroutineScopeUtilsKt;

/**
 * A second shared listener. Its kind numbers overlap with ButtonClickListener but select different
 * actions, for example kind 0 here is the playing view and there is the song card.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        boolean z;
        switch (this.kind) {
            case 0:
                AudioPlayControlPresenter this$0 = (AudioPlayControlPresenter) this.target;
                // Does nothing before the player has been created.
                this$0.onPlayControlClick();
                return;
            case 1:
                FloatingBubbleLayout this$02 = (FloatingBubbleLayout) this.target;
                // Ignored while a recognition is already running.
                if (!AcrRecognizeManager.recognizing) {
                    // Without the microphone permission, the permission screen opens with a
                    // launcher for this bubble.
                    if (ContextCompat.checkSelfPermission(this$02.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        Context context = this$02.getContext();
                        RecognitionPlaceHolderActivity.start(context);
                        return;
                    }
                    Context context2 = it.getContext();
                    AudioPermissionActivity.start(context2, new BubbleRecognitionLauncher(this$02));
                    return;
                }
                return;
            case 2:
                HomeContentPresenter this$03 = (HomeContentPresenter) this.target;
                Context context4 = this$03.rootView.getContext();
                context4.startActivity(new Intent(context4, SettingsActivity.class));
                return;
            case 3:
                TabSwitchPresenter this$04 = (TabSwitchPresenter) this.target;
                // Mirrors ButtonClickListener's tab-0 branch: select directly, then SelectTabTask
                // on the UI scope with the same index.
                this$04.selectTab(1);
                CoroutineScopeUtilsKt.uiScope(new SelectTabTask(this$04, 1, null));
                return;
            // Kind 4 lands here. Any unmatched kind is cast to ShortVideoPartnerItemLayout.
            default:
                ShortVideoPartnerItemLayout.onContainerClick((ShortVideoPartnerItemLayout) this.target, it);
                return;
        }
    }

    /**
     * Kind values 0 to 4 must line up with the switch cases.
     */
    public ViewClickListener(HomeContentPresenter target) {
        this.kind = 2;
        this.target = target;
    }

    public ViewClickListener(FloatingBubbleLayout target) {
        this.kind = 1;
        this.target = target;
    }

    public ViewClickListener(ShortVideoPartnerItemLayout target) {
        this.kind = 4;
        this.target = target;
    }

    public ViewClickListener(TabSwitchPresenter target) {
        this.kind = 3;
        this.target = target;
    }

    public ViewClickListener(AudioPlayControlPresenter target) {
        this.kind = 0;
        this.target = target;
    }
}
