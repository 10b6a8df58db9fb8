// Stand-in for MagicWindow (cn.magicwindow), which isn't served: the settings given to initSDK.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    final Context context;
    boolean logEnable;

    public MWConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }
}
