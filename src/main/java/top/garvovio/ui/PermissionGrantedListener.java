/*
 * Gets the request code once every requested permission is held.
 */
package top.garvovio.ui;

/**
 * 权限全部授予后的回调
 */
public interface PermissionGrantedListener {

    void onPermissionGranted(int requestCode);
}
