/*
 * Makes WeixinPayModule available to React Native. The runtime passes in the application context
 * and receives a new list with exactly one module instance, and this package registers no view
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

public final class WeixinPayPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new WeixinPayModule(reactApplicationContext));
        return modules;
    }
    /**
     * An immutable empty list is returned because the package defines no native UI components.
     */
    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
