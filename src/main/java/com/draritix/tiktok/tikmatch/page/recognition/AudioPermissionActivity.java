/*
 * Asks for the microphone permission on a screen of its own and reports the outcome through a
 * local broadcast. `start` registers a one-shot receiver on "action_permission_granted_finish" and
 * then launches this activity. `onCreate` styles the system bars and requests RECORD_AUDIO under
 * code 200. `onRequestPermissionsResult` broadcasts the grant result and finishes. The receiver
 * passes the flag to the caller's callback and unregisters itself.
 */
package com.draritix.tiktok.tikmatch.page.recognition;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bars.PresenterConfig;
import bars.SlotConfig;

import base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.bars.ActivityBarStyler;

/**
 * Activity to handle audio permission.
 */
public final class AudioPermissionActivity extends BaseActivity {

    /**
     * Holds a single entry, which is why the result handler reads only `grantResults[0]`.
     */
    public String[] permissions = {
        Manifest.permission.RECORD_AUDIO
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configure the system bars for this screen
        PresenterConfig config = new PresenterConfig(false, null, false, null, 15);
        SlotConfig statusBar = config.statusBar;
        statusBar.color = Integer.MIN_VALUE;
        statusBar.colorRes = -1;
        statusBar.drawableRes = -1;
        SlotConfig navigationBar = config.navigationBar;
        navigationBar.color = Integer.MIN_VALUE;
        navigationBar.colorRes = -1;
        navigationBar.drawableRes = -1;
        config.fitWindow = true;
        config.light = false;
        ActivityBarStyler styler = new ActivityBarStyler(this, config, null);
        // The styler's config gets `fitWindow` set to false after construction, replacing the true
        // given above.
        styler.config.fitWindow = false;
        styler.color(0);
        styler.applyStatusBar();
        // The code 200 must match the check in `onRequestPermissionsResult`, or the result is
        // reported as false.
        ActivityCompat.requestPermissions(this, permissions, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults (the request was interrupted) counts as denied. Only the first
        // entry is checked because one permission is requested.
        boolean success = requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // The broadcast goes out whether or not the permission was granted, so a waiting receiver
        // always gets exactly one reply.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_permission_granted_finish").putExtra("ACTION_PERMISSION_GRANTED_VALUE", success));
        finish();
    }

    /**
     * Runs `callback` on the main thread with true only if RECORD_AUDIO was granted for request
     * code 200.
     */
    public static final void start(Context context, Function1<? super Boolean, Unit> callback) {

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean success = false;
                // A null intent is read as a denial.
                if (intent != null) {
                    success = intent.getBooleanExtra("ACTION_PERMISSION_GRANTED_VALUE", false);
                }
                callback.invoke(success);
                // Unregistering after the first reply keeps this callback from firing again on a
                // later permission request.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
        };

        // Registered before the launch so the reply cannot arrive ahead of the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver,
            new IntentFilter("action_permission_granted_finish")
        );

        Intent intent = new Intent(context, AudioPermissionActivity.class);
        // Starting an activity from a non-Activity context needs `FLAG_ACTIVITY_NEW_TASK`.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
