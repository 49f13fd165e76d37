/*
 * Sets the settings layout and places a SettingsFragment in its container.
 */
package com.draritix.tiktok.tikmatch.page.settings

import android.os.Bundle
import app.settings.SettingsFragment
import base.BaseActivity
import com.draritix.tiktok.tikmatch.R

/**
 * Hosts the settings list.
 */
class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings_container, SettingsFragment()).commit()
        }
    }
}
