package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain stand-in for React Native's ReactActivity (react-android): an activity that hands its start
 * to the ReactActivityDelegate its subclass creates. React Native's runtime (JavaScript engine, JNI
 * libraries) cannot run on the JVM, so no JavaScript app is started (see ReactActivityDelegate).
 */
public abstract class ReactActivity extends AppCompatActivity {
    private final ReactActivityDelegate delegate;

    protected ReactActivity() {
        delegate = createReactActivityDelegate();
    }

    protected abstract ReactActivityDelegate createReactActivityDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }
}
