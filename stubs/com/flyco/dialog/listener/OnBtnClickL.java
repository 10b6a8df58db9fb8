// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnBtnClickL (not served): a dialog button's click.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
