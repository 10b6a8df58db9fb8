/*
 * Makes PushNotificationModule available to React Native. The runtime calls createNativeModules
 * with the application context and receives a mutable list holding one new module instance. The
 * package contributes no view managers.
 */
package com.zenvano.fansclub.native_modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PushNotificationPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new PushNotificationModule(reactContext));
        return modules;
    }
    /**
     * This package adds no native views, so an empty list is returned.
     */
    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
