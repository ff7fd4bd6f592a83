package com.mivazo

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.mivazo.utilities.OverlayPrefs
import android.app.Service
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device starts it (Robolectric takes a Test<Application> class in the application's package in its
 * place): Firebase's and WorkManager's start-up providers run before Application.onCreate, which Robolectric doesn't
 * do, and bound services answer with the binder of the service itself.
 */
class TestJioMartApplication : JioMartApplication() {
    override fun onCreate() {
        @Suppress("UNCHECKED_CAST") // an internal class of Firebase Sessions
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val sessions = ComponentName(this, service)
        val binder = Robolectric.buildService(service).create().get()
            .onBind(Intent().setComponent(sessions))
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, binder)
        FirebaseApp.initializeApp(this)
        // WorkManager for this application (each test's application gets its own, as WorkManager's test helper
        // does), its work run on the enqueuing thread
        val work = Configuration.Builder().setExecutor(Executor { it.run() }).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(this, work, WorkManagerTaskExecutor(work.taskExecutor)))
        super.onCreate()
        // a user past the introduction carousel (a guest's first start opens it: CarouselStartTest), so tests start on home
        OverlayPrefs.setBoolean(this, "show_carousal", false)
    }
}
