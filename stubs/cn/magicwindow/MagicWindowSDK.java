// Stand-in for MagicWindow (cn.magicwindow), which isn't served: keeps the configuration; its log
// switch makes mLink log each routed link.
package cn.magicwindow;

public final class MagicWindowSDK {
    private static MWConfiguration configuration;

    private MagicWindowSDK() {
    }

    public static void initSDK(MWConfiguration configuration) {
        MagicWindowSDK.configuration = configuration;
    }

    public static boolean isLogEnabled() {
        return configuration != null && configuration.logEnable;
    }
}
