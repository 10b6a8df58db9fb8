// Stand-in for MagicWindow mLink (cn.magicwindow), which isn't served: hands out the
// deep-link router.
package cn.magicwindow;

import android.content.Context;

import cn.magicwindow.mlink.MLinkAPI;

public final class MLinkAPIFactory {
    private MLinkAPIFactory() {
    }

    public static MLinkAPI createAPI(Context context) {
        return MLinkAPI.INSTANCE;
    }
}
