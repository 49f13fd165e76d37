package sd;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import presenter.home.FloatingHintRefreshTask;
import presenter.home.HomeContentPresenter;
import presenter.home.OverlayPermissionCallback;
import ee.OverlayPermissionDialog;
import ge.RecognitionLauncher;
import ge.RecognizeButtonPresenter;
import ge.SelectTabTask;
import ge.TabSwitchPresenter;
import h.CommonUtils;
import recognition.RecognitionUi;
import song.storage.SongMetadata;
import app.partner.ui.ShortVideoPartnerPermissionDialog;
import permission.OverlayPermissionChecker;
import audiodetail.AudioDetailActionListDialog;
import views.ViewAnimations;
import application.AppContext;
import app.utils.CoroutineScopeUtilsKt;

import com.draritix.tiktok.tikmatch.page.recognition.AudioPermissionActivity;
import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity;

/**
 * One listener shared by several screens. The kind, fixed by the constructor, selects the branch
 * and the type that target is cast to.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        boolean cast;
        switch (this.kind) {
            case 0:
                SongCardHolder this$0 = (SongCardHolder) this.target;
                FragmentManager supportFragmentManager = this$0.activity.getSupportFragmentManager();
                SongMetadata song = this$0.song;
                // The card's song must already be set when the more button is clicked, or this
                // throws.
                Objects.requireNonNull(song);
                AudioDetailActionListDialog audioDetailActionListDialog = new AudioDetailActionListDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_SONG", song);
                audioDetailActionListDialog.setArguments(bundle);
                audioDetailActionListDialog.show(supportFragmentManager, AudioDetailActionListDialog.TAG);
                return;
            case 1:
                AudioPlayControlPresenter this$02 = (AudioPlayControlPresenter) this.target;
                // Shows the spinner and hides the normal view before StartPlaybackTask runs on the
                // IO scope, so the state changes at once.
                View progressBar = (View) this$02.progressBar$delegate.getValue();
                ViewAnimations.setVisible(progressBar, true, false, 2);
                View normalStateView = this$02.getNormalStateView();
                ViewAnimations.setVisible(normalStateView, false, false, 2);
                CoroutineScopeUtilsKt.ioScope(new StartPlaybackTask(this$02, null));
                return;
            case 2:
                HomeContentPresenter this$03 = (HomeContentPresenter) this.target;
                // With overlay permission granted, the floating hint is refreshed; otherwise a
                // dialog asks for it, with a callback tied to this presenter.
                if (OverlayPermissionChecker.isGranted(AppContext.get())) {
                    CoroutineScopeUtilsKt.cpuScope(new FloatingHintRefreshTask(this$03, null));
                    return;
                }
                Context context = it.getContext();
                OverlayPermissionDialog.show(context, new OverlayPermissionCallback(this$03));
                return;
            case 3:
                TabSwitchPresenter this$04 = (TabSwitchPresenter) this.target;
                // Tab 0 is selected directly and again through SelectTabTask on the UI scope; keep
                // both indices equal.
                this$04.selectTab(0);
                CoroutineScopeUtilsKt.uiScope(new SelectTabTask(this$04, 0, null));
                return;
            case 4:
                RecognizeButtonPresenter this$05 = (RecognizeButtonPresenter) this.target;
                // Without the microphone permission the click goes through the permission screen.
                if (ContextCompat.checkSelfPermission(this$05.view.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    cast = false;
                } else {
                    cast = true;
                }
                if (cast) {
                    RecognitionActivity.Companion companion3 = RecognitionActivity.companion;
                    Context context2 = it.getContext();
                    companion3.start(context2, it);
                    return;
                }
                Context context3 = it.getContext();
                // The permission screen gets a launcher holding the clicked view.
                AudioPermissionActivity.start(context3, new RecognitionLauncher(it));
                return;
            case 5:
                RecognitionUi this$06 = (RecognitionUi) this.target;
                this$06.activity.finish();
                return;
            // Kind 6 lands here. Any kind without its own case is cast to the partner permission
            // dialog, so a new kind needs a case above.
            default:
                ShortVideoPartnerPermissionDialog this$07 = (ShortVideoPartnerPermissionDialog) this.target;
                CommonUtils.startActivity(this$07.requireContext(), new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
);
                // The check starts right after the settings screen is launched.
                this$07.startPermissionCheck(1);
                return;
        }
    }

    /**
     * Each constructor fixes kind; the values 0 to 6 must match the switch cases.
     */
    public ButtonClickListener(HomeContentPresenter target) {
        this.kind = 2;
        this.target = target;
    }

    public ButtonClickListener(TabSwitchPresenter target) {
        this.kind = 3;
        this.target = target;
    }

    public ButtonClickListener(RecognizeButtonPresenter target) {
        this.kind = 4;
        this.target = target;
    }

    public ButtonClickListener(RecognitionUi target) {
        this.kind = 5;
        this.target = target;
    }

    public ButtonClickListener(ShortVideoPartnerPermissionDialog target) {
        this.kind = 6;
        this.target = target;
    }

    public ButtonClickListener(SongCardHolder target) {
        this.kind = 0;
        this.target = target;
    }

    public ButtonClickListener(AudioPlayControlPresenter target) {
        this.kind = 1;
        this.target = target;
    }
}
