// Stand-in for MagicWindow mLink (cn.magicwindow), which isn't served: the answer to checkYYB, the
// check for a deep link left by an app-store install.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onSuccess();

    void onFailed(Context context);
}
