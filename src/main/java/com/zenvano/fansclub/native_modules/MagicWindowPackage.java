/*
 * Makes MagicWindowModule available to React Native. Each createNativeModules call builds a new
 * single-element list around a new module bound to the given context. The package supplies no view
 * managers.
 */
package com.zenvano.fansclub.native_modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MagicWindowPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MagicWindowModule(reactContext));
        return modules;
    }
    /**
     * An empty view manager list tells the runtime that no native UI components come from this
     * package.
     */
    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
