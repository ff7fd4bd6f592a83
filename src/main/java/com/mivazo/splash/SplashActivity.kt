/*
 * Plays a bundled splash video full-screen and then hands off to the dashboard. onCreate sets up
 * an edge-to-edge window, builds the player, and loads the raw video resource into it. It adds a
 * listener that opens the dashboard when playback ends, and passes the same player to the Compose
 * content that draws it. It then asks for notification permission and checks Google Play services.
 * The player is kept in a field so that onDestroy can release it.
 */
package com.mivazo.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel
import com.mivazo.jetpackComponents.SplashScreenVideoContent

class SplashActivity : AppCompatActivity() {
    /**
     * Resolved on first access from the activity-scoped ViewModelProvider, so the same instance
     * survives configuration changes.
     */
    private val mDashboardActivityViewModel by lazy {
        ViewModelProviders.of(this).get(DashboardActivityViewModel::class.java)
    }

    // Released at onDestroy: after the video has led on to the dashboard, or when the activity is recreated.
    private var player: SimpleExoPlayer? = null

    /**
     * Finishing after starting the dashboard takes the splash off the back stack, so Back from the
     * dashboard does not replay the video.
     */
    private fun closeSplashScreen() {
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onNotificationPermissionResult(isGranted)
        }

    /**
     * The prompt appears only on API 33 and above, only while the permission is not granted, and
     * only when no rationale is due; when a rationale is due, nothing is shown. Below API 33 no
     * runtime grant exists for notifications, so the method does nothing.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Directly ask for the permission
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // Handle the result of the notification permission request
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing translucency and making both system bars transparent, then turning off decor
        // fitting, lets the video draw behind the status and navigation bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Built with the application context so the player holds no reference to this activity.
        val player = SimpleExoPlayer.Builder(applicationContext).build()
        this.player = player

        // Turns the resource id into a raw-resource URI string, which is parsed back into a Uri
        // when the media source is built below.
        val videoUrl =
            RawResourceDataSource.buildRawResourceUri(R.raw.ttd_splash_video).toString()

        // The factory can open raw-resource URIs as well as network ones; its user agent is
        // derived from the package name.
        val dataSourceFactory = DefaultDataSourceFactory(
            applicationContext,
            Util.getUserAgent(applicationContext, applicationContext.packageName)
        )

        val progressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoUrl))

        // prepare starts loading, and playWhenReady makes playback begin as soon as enough is
        // buffered, with no user action.
        player.prepare(progressiveMediaSource)
        player.playWhenReady = true

        player.addListener(object : Player.EventListener {
            // STATE_ENDED is reached when the video plays to its end, and that is the only
            // transition that navigates onward.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    closeSplashScreen()
                }
            }
        })

        setContent {
            SplashScreenVideoContent(exoPlayer = player)
        }

        // Both run after the content is set, so the permission dialog can appear over the playing
        // video.
        requestNotificationPermission()
        checkPlayServices(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the decoder and its resources are freed while the
        // activity still exists.
        player?.release()
        super.onDestroy()
    }

    /**
     * Returns true only when the status is ConnectionResult.SUCCESS and false for any other
     * status. The !! throws NullPointerException if activity is null.
     */
    fun checkPlayServices(activity: Activity?): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity!!)
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.isUserResolvableError(result)
            return false
        }
        return true
    }
}
