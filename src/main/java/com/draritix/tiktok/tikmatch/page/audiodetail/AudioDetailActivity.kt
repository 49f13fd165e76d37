/*
 * Shows the details of one song. It styles the system bars, sets up its presenters, and creates a
 * view model that loads the song by an id taken from the launch intent, then observes the result.
 * When the activity is opened from a match, an interstitial ad is loaded after a background check.
 * That ad is shown on back or toolbar-home navigation. The share menu item builds its text from
 * the view model's latest result, and stop and destroy are forwarded to the play-control
 * presenter.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.draritix.tiktok.tikmatch.page.audiodetail.AdFactory
import ui.bars.ActivityBarStyler as BarStyler
import bars.PresenterConfig as BarConfig
import base.BaseActivity
import com.draritix.tiktok.tikmatch.R
import app.utils.cpuScope
import app.utils.uiScope
import app.utils.viewModelIOScope
import detail.AudioDetailViewModel
import app.listeners.TypedCallback
import app.preferences.tasks.FlowUtils
import sd.AudioPlayControlPresenter
import sd.SongCardHolder
import sd.ToolbarController
import res.ResUtils
import helpers.StringResolver.resolve as resString
import song.storage.SongMetadata
import song.storage.SongUtilsKt.getShareText
import ads.util.AdsUtils

class AudioDetailActivity : BaseActivity() {

    /**
     * Defaults to false when the extra is absent, which turns off both loading and showing the
     * interstitial.
     */
    private val isFromMatch by lazy { intent.getBooleanExtra(EXTRA_IS_FROM_MATCH, false) }

    private val interstitialAd by lazy {
        AdFactory(this, resString(R.string.admob_interstitial_match_id))
    }

    /**
     * The ad is requested before the superclass finishes the activity.
     */
    override fun onBackPressed() {
        showAd()
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_SONG = "extra_song"
        private const val EXTRA_IS_FROM_MATCH = "extra_is_from_match"

        fun start(context: Context, id: Long, isFromMatch: Boolean) {
            with(Intent(context, AudioDetailActivity::class.java)) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, because that context has no task to join.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_IS_FROM_MATCH, isFromMatch)
                putExtra(EXTRA_ID, id)
                context.startActivity(this)
            }
        }
    }


    private lateinit var viewModel: AudioDetailViewModel
    lateinit var contentPresenter: SongCardHolder
    lateinit var playControlPresenter: AudioPlayControlPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_detail)

        val statusBarStyler = BarStyler(this, BarConfig.newInstance(), null)
        statusBarStyler.config.fitWindow = false
        statusBarStyler.color(0)
        statusBarStyler.applyStatusBar()

        val navigationBarStyler = BarStyler(this, BarConfig.newInstance(), null)
        navigationBarStyler.color(ResUtils.getColor(R.color.home_nav_bg, null, 1))
        navigationBarStyler.applyNavigationBar()

        contentPresenter = SongCardHolder(this)
        playControlPresenter = AudioPlayControlPresenter(this)
        ToolbarController(this)

        viewModel = ViewModelProvider(this).get(AudioDetailViewModel::class.java)
        with(viewModel){
            // Falls back to 0 when the intent carries no id.
            val mediaId: Long = intent.getLongExtra(EXTRA_ID, 0)
            // Null when the intent has no song extra.
            val song = intent.getParcelableExtra<SongMetadata>(EXTRA_SONG)
            this.id = mediaId
            this.current = song
            // Loading runs in the view model's IO scope, and the observer below receives the
            // result while this activity's lifecycle is active.
            viewModelIOScope(this){loadAudioDetail()}
            result.observe(this@AudioDetailActivity, TypedCallback(this@AudioDetailActivity))
        }


        // The check runs off the main thread, but the ad load is switched back to the UI scope. It
        // is skipped when the activity was not opened from a match or when awaitBoolean returns
        // true.
        cpuScope {
            if (!isFromMatch) return@cpuScope
            if (FlowUtils.awaitBoolean()) return@cpuScope
            uiScope {
                //interstitial
                interstitialAd.loadInterstitial()
            }
        }
    }

    override fun onStop() {
        playControlPresenter.onStop()
        super.onStop()
    }
    override fun onDestroy() {
        playControlPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_audio_detail, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar home arrow mirrors back: it shows the ad, then finishes.
        if (item.itemId == android.R.id.home){
            showAd()
            finish()
        }
        else if (item.itemId == R.id.menu_share){

            // Shares an empty string while no result has been loaded yet.
            AdsUtils.shareText(this, viewModel.result.value?.let(::getShareText)?:"")
        }
        else super.onOptionsItemSelected(item)



        // Reports every item as handled, including those passed to the superclass.
        return true
    }

    fun showAd(){

        // When isFromMatch is false the lazy ad is never created.
        if(isFromMatch) interstitialAd.showIfLoaded(this)
    }
}
