package top.garvovio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基于 EasyPermissions 的权限请求. The host (an activity or a fragment) implements
 * EasyPermissions.PermissionCallbacks and forwards its permission callbacks and activity results
 * here.
 */
public class PermissionWraper {
    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Requests still waiting for a grant, by request code.
     */
    private final SparseArray<Request> mRequests = new SparseArray<>();

    private static class Request {
        final String[] permissions;
        final PermissionGrantedListener listener;

        Request(String[] permissions, PermissionGrantedListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }
    }

    private PermissionWraper(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PermissionWraper of(Fragment fragment) {
        return new PermissionWraper(null, fragment);
    }

    public static PermissionWraper of(Activity activity) {
        return new PermissionWraper(activity, null);
    }

    private Context context() {
        return mFragment != null ? mFragment.requireContext() : mActivity;
    }

    private Object host() {
        return mFragment != null ? mFragment : mActivity;
    }

    /**
     * Permissions already held call the listener at once; otherwise the system asks, after the
     * rationale when the user refused before.
     */
    public void requestPermission(int requestCode, String[] permissions, String rationale, PermissionGrantedListener listener) {
        if (EasyPermissions.hasPermissions(context(), permissions)) {
            listener.onPermissionGranted(requestCode);
            return;
        }
        mRequests.put(requestCode, new Request(permissions, listener));
        if (mFragment != null) {
            EasyPermissions.requestPermissions(mFragment, rationale, requestCode, permissions);
        } else {
            EasyPermissions.requestPermissions(mActivity, rationale, requestCode, permissions);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the requests made here: another's (a result launcher's) has its own callback.
        if (mRequests.get(requestCode) == null) {
            return;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, host());
    }

    /**
     * The listener runs only once every permission of the request is held.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        notifyIfGranted(requestCode);
    }

    /**
     * A permission refused for good sends the user to the app's settings; the request stays
     * pending until the user comes back from there.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        boolean permanently = mFragment != null
                ? EasyPermissions.somePermissionPermanentlyDenied(mFragment, perms)
                : EasyPermissions.somePermissionPermanentlyDenied(mActivity, perms);
        if (!permanently) {
            mRequests.remove(requestCode);
            return;
        }
        AppSettingsDialog.Builder builder = mFragment != null
                ? new AppSettingsDialog.Builder(mFragment)
                : new AppSettingsDialog.Builder(mActivity);
        builder.build().show();
    }

    /**
     * Back from the settings screen, every pending request whose permissions are now all held is
     * granted.
     */
    public void handleFromSettings(int requestCode, int resultCode, Intent data) {
        if (requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            return;
        }
        for (int i = mRequests.size() - 1; i >= 0; i--) {
            notifyIfGranted(mRequests.keyAt(i));
        }
    }

    private void notifyIfGranted(int requestCode) {
        Request request = mRequests.get(requestCode);
        if (request != null && EasyPermissions.hasPermissions(context(), request.permissions)) {
            mRequests.remove(requestCode);
            request.listener.onPermissionGranted(requestCode);
        }
    }
}
