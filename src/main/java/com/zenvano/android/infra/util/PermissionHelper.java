/*
 * Checks each permission against the activity of a host view. When any is missing, it adds a
 * RequestFragment carrying the permissions and the callback. The fragment asks for them in
 * onCreate, removes itself when the result arrives, and only then reports to the callback. Both
 * fields are set before the fragment is added because onCreate reads them.
 */
package com.zenvano.android.infra.util;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenvano.android.infra.utils.ViewUtils;

/**
 * Asks for runtime permissions on behalf of a view. The result comes back to a headless fragment
 * added for the request, so the activity needs no onRequestPermissionsResult of its own.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionHelper() {
    }

    /**
     * Calls onGranted only when every permission is granted, at once when they already are, and
     * onDenied otherwise.
     */
    public static void request(View host, String[] permissions, PermissionCallback callback) {
        // The host view must belong to a FragmentActivity, since both the cast and the fragment
        // manager depend on it.
        FragmentActivity activity = (FragmentActivity) ViewUtils.getActivity(host);
        // Starts true, so an empty permission array counts as granted and onGranted runs at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }

        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // Runs the add at once rather than on a later pass, and allows it even after the
        // activity's state has been saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    /**
     * Public with a no-arg constructor because the fragment manager recreates it after a restore;
     * a recreated one has no callback and only removes itself.
     */
    public static final class RequestFragment extends Fragment {

        private String[] permissions;
        private PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback != null) {
                // Request code 1 is the only request this fragment makes, so the result handler
                // does not check the code.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment is removed first in every case, including a recreated fragment that has
            // no callback.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // An interrupted request comes back with no results, which counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
