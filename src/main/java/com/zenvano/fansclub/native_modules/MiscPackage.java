/*
 * Makes MiscModule available to React Native. createNativeModules wraps one new instance, built
 * from the supplied React context, in a fresh list, and the view manager list stays empty.
 */
package com.zenvano.fansclub.native_modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MiscPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MiscModule(reactContext));
        return modules;
    }
    /**
     * No native UI components are offered, so the runtime gets an immutable empty list.
     */
    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
