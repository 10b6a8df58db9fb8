// Stand-in for MagicWindow (cn.magicwindow), which isn't served: its usage statistics have no
// server on this machine, so automatic sessions record nothing.
package cn.magicwindow;

import android.content.Context;

public final class Session {
    private Session() {
    }

    public static void setAutoSession(Context context) {
    }
}
