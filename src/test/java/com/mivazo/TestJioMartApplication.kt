package com.mivazo

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import android.app.Service
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device starts it (Robolectric takes a Test<Application> class in the application's package in its
 * place): Firebase's init provider runs before Application.onCreate, which Robolectric doesn't do, and bound services
 * answer with the binder of the service itself.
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
        super.onCreate()
    }
}
