/*
 * Second shared click listener: the constructor stores a target and a kind code, and onClick casts
 * the target back to run that kind's action. The actions pause the audio preview, start
 * recognition from the floating bubble or ask for the microphone permission first, open settings
 * from the home screen, switch to the second tab, or pass the click to the short video partner
 * item.
 */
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

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        boolean granted;
        switch (this.kind) {
            case 0:
                AudioPlayControlPresenter playControl = (AudioPlayControlPresenter) this.target;
                // Pausing goes through the presenter so that its idle view is restored as well.
                playControl.onPlayControlClick();
                return;
            case 1:
                FloatingBubbleLayout bubble = (FloatingBubbleLayout) this.target;
                // While a recognition is already running, the tap is ignored and falls through to
                // the bare return below.
                if (!AcrRecognizeManager.recognizing) {
                    // Without the microphone permission, the permission screen opens with a
                    // launcher for this bubble.
                    if (ContextCompat.checkSelfPermission(bubble.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    } else {
                        granted = true;
                    }
                    if (granted) {
                        Context context = bubble.getContext();
                        // When granted, the placeholder activity opens from the bubble's own
                        // context rather than the clicked view's.
                        RecognitionPlaceHolderActivity.start(context);
                        return;
                    }
                    Context clickContext = view.getContext();
                    AudioPermissionActivity.start(clickContext, new BubbleRecognitionLauncher(bubble));
                    return;
                }
                return;
            case 2:
                HomeContentPresenter homePresenter = (HomeContentPresenter) this.target;
                Context rootContext = homePresenter.rootView.getContext();
                rootContext.startActivity(new Intent(rootContext, SettingsActivity.class));
                return;
            case 3:
                TabSwitchPresenter tabPresenter = (TabSwitchPresenter) this.target;
                // Same steps as ButtonClickListener's first-tab case, with index 1: selects
                // directly, then posts a SelectTabTask on the UI scope.
                tabPresenter.selectTab(1);
                CoroutineScopeUtilsKt.uiScope(new SelectTabTask(tabPresenter, 1, null));
                return;
            default:
                // Hands both the item layout and the clicked view to the layout's static handler.
                ShortVideoPartnerItemLayout.onContainerClick((ShortVideoPartnerItemLayout) this.target, view);
                return;
        }
    }

    /**
     * Kinds by target: home 2, bubble 1, partner item 4, tab switch 3, play control 0. Kind 4 has
     * no case of its own and reaches default.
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
