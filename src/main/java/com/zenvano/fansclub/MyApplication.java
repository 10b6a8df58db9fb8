/*
 * Sets up the whole app once per process start, in onCreate, and exposes what it builds through
 * static getters. It first sets the default font and stores a weak reference to the application
 * context. It then builds the dependency component from its modules and starts the icon, Mob, push
 * and MagicWindow SDKs. Last, it creates the startup task list and runs the single default task.
 * getAppContext and getComponent return null values until onCreate has run, and getRefWatcher
 * returns the field set at its end.
 */
package com.zenvano.fansclub;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.Session;

import com.mikepenz.iconics.Iconics;
import com.mob.MobSDK;
import com.squareup.leakcanary.RefWatcher;
import com.zenvano.android.infra.utils.RomUtils;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.di.AppComponent;
import com.zenvano.fansclub.di.ComponentFactory;
import com.zenvano.fansclub.di.ConfigManager;
import com.zenvano.fansclub.di.HttpModule;
import com.zenvano.fansclub.di.NetworkModule;
import com.zenvano.fansclub.di.UserModule;
import com.zenvano.fansclub.startup.DefaultStartupTask;
import com.zenvano.fansclub.startup.StartupTask;
import com.zenvano.fansclub.utils.MainProcessChecker;
import com.xiaomi.mipush.sdk.MiPushClient;

import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends MultiDexApplication {
    private static WeakReference<Context> appContextRef;
    private static AppComponent component;
    private static List<StartupTask> startupTasks;

    private RefWatcher refWatcher;

    /**
     * Throws NullPointerException if called before onCreate, because the weak reference is only
     * created there.
     */
    public static Context getAppContext() {
        return appContextRef.get();
    }

    /**
     * The cast fails with ClassCastException unless the given context's application is this class.
     * In the shown code the returned watcher is always RefWatcher.DISABLED.
     */
    public static RefWatcher getRefWatcher(Context context) {
        MyApplication application = (MyApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Views use this font file unless a layout sets the fontPath attribute to override it.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/HYQiHei-50S.otf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        appContextRef = new WeakReference<Context>(getApplicationContext());

        // Build the dependency component from its modules
        ComponentFactory.Builder builder = ComponentFactory.builder();
        builder.networkModule = Preconditions.checkNotNull(new NetworkModule(this));
        Preconditions.checkNotNull(new ConfigManager());
        Preconditions.checkNotNull(new AnalyticsModule());
        builder.httpModule = Preconditions.checkNotNull(new HttpModule());
        builder.userModule = Preconditions.checkNotNull(new UserModule(this));
        if (builder.httpModule == null) {
            builder.httpModule = new HttpModule();
        }
        if (builder.networkModule == null) {
            throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
        }
        if (builder.userModule == null) {
            throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
        }
        component = new ComponentFactory(builder, (byte) 0);

        Iconics.init(getApplicationContext());
        Iconics.registerFont(new com.mikepenz.a.a_2());

        MobSDK.init(this);

        // MIUI devices use Xiaomi push, registered only from the main process so extra processes
        // don't register again. All other devices use JPush, with debug logging off.
        if (RomUtils.isMiui()) {
            if (MainProcessChecker.isMainProcess(this)) {
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
        } else {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        }

        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(true);
        MagicWindowSDK.initSDK(config);
        Session.setAutoSession(this);

        // The task is registered on EventBus before run(), so it is already subscribed while it
        // runs. The isRegistered check avoids EventBus's exception for subscribing the same object
        // twice.
        startupTasks = new ArrayList<StartupTask>();
        StartupTask task = new DefaultStartupTask();
        startupTasks.add(task);
        if (!EventBus.getDefault().isRegistered(task)) {
            EventBus.getDefault().register(task);
        }
        task.run();

        refWatcher = RefWatcher.DISABLED;
    }
}
