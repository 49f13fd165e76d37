/*
 * One click listener shared by several screens. Each constructor stores a target and a kind code,
 * and onClick casts the target back by that kind to run the matching action. The actions open a
 * song's action list dialog, start audio preview playback, handle the overlay permission on the
 * home screen, switch to the first tab, launch recognition or its permission screen, finish the
 * recognition activity, or open usage access settings. Longer work is handed to the IO, CPU or UI
 * coroutine helpers instead of running in the click.
 */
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

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor that was used, so it always matches the runtime type of target.
     * Kind 6 has no case of its own and reaches default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        boolean granted;
        switch (this.kind) {
            case 0:
                SongCardHolder cardHolder = (SongCardHolder) this.target;
                FragmentManager supportFragmentManager = cardHolder.activity.getSupportFragmentManager();
                SongMetadata song = cardHolder.song;
                // Throws NullPointerException if the card's song has not been assigned yet, before
                // any dialog is built.
                Objects.requireNonNull(song);
                AudioDetailActionListDialog actionListDialog = new AudioDetailActionListDialog();
                // Passing the song in the fragment's arguments under "EXTRA_SONG" lets the dialog
                // get it back if it is recreated.
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_SONG", song);
                actionListDialog.setArguments(bundle);
                actionListDialog.show(supportFragmentManager, AudioDetailActionListDialog.TAG);
                return;
            case 1:
                AudioPlayControlPresenter playControl = (AudioPlayControlPresenter) this.target;
                // The spinner is shown and the idle view hidden at once, as feedback, before the
                // playback task is launched on the IO scope.
                View progressBar = (View) playControl.progressBarLazy.getValue();
                ViewAnimations.setVisible(progressBar, true, false, 2);
                View normalStateView = playControl.getNormalStateView();
                ViewAnimations.setVisible(normalStateView, false, false, 2);
                CoroutineScopeUtilsKt.ioScope(new StartPlaybackTask(playControl, null));
                return;
            case 2:
                HomeContentPresenter homePresenter = (HomeContentPresenter) this.target;
                // With the overlay permission, the floating hint refresh runs on the CPU scope.
                // Otherwise a permission dialog opens whose callback holds the home presenter.
                if (OverlayPermissionChecker.isGranted(AppContext.get())) {
                    CoroutineScopeUtilsKt.cpuScope(new FloatingHintRefreshTask(homePresenter, null));
                    return;
                }
                Context context = view.getContext();
                OverlayPermissionDialog.show(context, new OverlayPermissionCallback(homePresenter));
                return;
            case 3:
                TabSwitchPresenter tabPresenter = (TabSwitchPresenter) this.target;
                // Selects tab 0 directly and also posts a SelectTabTask for the same index on the
                // UI scope.
                tabPresenter.selectTab(0);
                CoroutineScopeUtilsKt.uiScope(new SelectTabTask(tabPresenter, 0, null));
                return;
            case 4:
                RecognizeButtonPresenter buttonPresenter = (RecognizeButtonPresenter) this.target;
                // Without the microphone permission the click goes through the permission screen.
                if (ContextCompat.checkSelfPermission(buttonPresenter.view.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                } else {
                    granted = true;
                }
                if (granted) {
                    // When granted, recognition starts from the clicked view. Otherwise the
                    // permission screen gets a RecognitionLauncher wrapping that same view.
                    RecognitionActivity.Companion launcher = RecognitionActivity.companion;
                    Context buttonContext = view.getContext();
                    launcher.start(buttonContext, view);
                    return;
                }
                Context permissionContext = view.getContext();
                AudioPermissionActivity.start(permissionContext, new RecognitionLauncher(view));
                return;
            case 5:
                RecognitionUi recognitionUi = (RecognitionUi) this.target;
                recognitionUi.activity.finish();
                return;
            default:
                ShortVideoPartnerPermissionDialog dialog = (ShortVideoPartnerPermissionDialog) this.target;
                // Opens the system usage access settings, then starts the dialog's permission
                // check with argument 1 right after launching it.
                CommonUtils.startActivity(dialog.requireContext(), new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                dialog.startPermissionCheck(1);
                return;
        }
    }

    /**
     * Each overload fixes kind for its target type: home 2, tab switch 3, recognize button 4,
     * recognition UI 5, partner dialog 6, song card 0, play control 1.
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
