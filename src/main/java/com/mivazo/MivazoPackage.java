/*
 * Each createNativeModules call builds five new module objects bound to the React context it
 * receives, so no module instance is shared between calls.
 */
package com.mivazo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telledor.ScreenOrientationModule;

import java.util.Arrays;
import java.util.List;

/** Registers the app's native modules with React Native for the "mivazo" JavaScript app (MainActivity). */
public final class MivazoPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list; a further module is added as another
        // constructor argument here.
        return Arrays.asList(
                new InAppReviewModule(reactContext),
                new NotificationModule(reactContext),
                new SmsModule(reactContext),
                new StorageModule(reactContext),
                new ScreenOrientationModule(reactContext));
    }
}
