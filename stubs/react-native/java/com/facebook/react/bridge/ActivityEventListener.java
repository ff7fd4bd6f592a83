package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/** Plain stand-in for React Native's ActivityEventListener (react-android): results and intents of the host activity. */
public interface ActivityEventListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
