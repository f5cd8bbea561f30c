/*
 * Base activity that fails fast on a zero layout id, sets the layout, then creates a DialogProxy,
 * a PresenterProxy and a PermissionWraper before running the init steps, either at once or posted
 * to the main handler. The IBaseView calls go through to those proxies, while permission callbacks
 * and activity results are passed on to the wrapper. A back press is offered to the visible
 * intercepting fragments before the activity takes it. The session callbacks and the init steps
 * are empty hooks for subclasses to override.
 */
package top.garvovio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import top.garvovio.intf.BackInterceptorIntf;
import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;
import top.garvovio.intf.PresenterProxy;

/**
 * 封装一些通用功能的Activity, the counterpart of {@link BasicFragmentCompat}
 */
public abstract class BasicActivityCompat extends AppCompatActivity implements IBaseView, UIEventFun, EasyPermissions.PermissionCallbacks, IViewEventChannel {

    /**
     * Shared with DialogProxy, which posts each tip's timeout on it; it also runs the delayed
     * init.
     */
    private final Handler mUIHandler = new Handler();
    private DialogProxy mDialogProxy;
    private PresenterProxy mPresenterProxy;
    private PermissionWraper mPermissionWraper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId must be non-zero; zero fails fast with the subclass name in the message.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "必须返回layoutId");
        }
        // Subclasses may override setContentView4Basic to inflate the layout another way;
        // getLayoutId is called a second time here, so it should return the same value each time.
        setContentView4Basic(getLayoutId());
        // The three helpers are created before init runs, so the init steps may already show
        // dialogs, add presenters or request permissions; any of these calls made before onCreate
        // reaches this point would hit a null field.
        mDialogProxy = new DialogProxy(mUIHandler, this, this);
        mPresenterProxy = new PresenterProxy(this);
        mPermissionWraper = PermissionWraper.of(this);
        // With delayed init the layout is set at once, and the init steps run
        // delayInitViewTimeInMs later (30 ms by default) on mUIHandler.
        if (isDelayInitView()) {
            mUIHandler.postDelayed(this::init, delayInitViewTimeInMs());
        } else {
            init();
        }
    }

    /**
     * The steps always run in this order: presenters, listeners, recycler view, then data.
     */
    private void init() {
        initPresenter();
        initListeners();
        initRecyclerView();
        initData();
    }

    /**
     * defaultImpl，模板, 处理view的初始化
     */
    protected void setContentView4Basic(@LayoutRes int layoutId) {
        setContentView(layoutId);
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    @Override
    public void showLoading(String message, boolean cancled) {
        mDialogProxy.showLoading(message, cancled);
    }

    @Override
    public void cancelLoading() {
        mDialogProxy.cancelDialog();
    }

    @Override
    public void showToastLong(String message) {
        mDialogProxy.showLong(message);
    }

    @Override
    public void showToastShort(String message) {
        mDialogProxy.showShort(message);
    }

    @Override
    public void showTips(String message) {
        mDialogProxy.showTips(message);
    }

    @Override
    public void showSuccess(String message) {
        mDialogProxy.showSuccess(message);
    }

    @Override
    public void showFailed(String message) {
        mDialogProxy.showFailed(message);
    }

    @Override
    public void showFailed(String message, int duration, Runnable action) {
        mDialogProxy.showFailed(message, duration, action);
    }

    @Override
    public void showSuccess(String message, int duration, Runnable action) {
        mDialogProxy.showSuccess(message, duration, action);
    }

    @Override
    public void showTips(String message, int duration, Runnable action) {
        mDialogProxy.showTips(message, duration, action);
    }

    @Override
    public void showFailed(String message, Runnable action) {
        mDialogProxy.showFailed(message, action);
    }

    @Override
    public void showSuccess(String message, Runnable action) {
        mDialogProxy.showSuccess(message, action);
    }

    @Override
    public void showTips(String message, Runnable action) {
        mDialogProxy.showTips(message, action);
    }

    @Override
    public void addPresenter(BasePresenter presenter) {
        mPresenterProxy.addPresenter(presenter);
    }

    /**
     * loginOut, serviceError and serviceNoData do nothing here; a subclass overrides the ones it
     * needs to react to.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public void serviceError() {

    }

    @Override
    public void serviceNoData() {

    }

    /**
     * The four init steps are empty by default and are called only from init, in its fixed order.
     */
    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initRecyclerView() {

    }

    /**
     * Delayed init is off by default. delayInitViewTimeInMs is read only when this returns true.
     */
    protected boolean isDelayInitView() {
        return false;
    }

    protected int delayInitViewTimeInMs() {
        return 30;
    }

    /**
     * 请求授权
     * @param requestCode   请求码
     * @param permissions   权限
     * @param rationale     提示语
     * @param listener 授权监听器
     */
    protected void requestPermission(int requestCode, String[] permissions, String rationale, PermissionGrantedListener listener) {
        // The wrapper is created in onCreate, so this works only after onCreate has run.
        mPermissionWraper.requestPermission(requestCode, permissions, rationale, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The wrapper ignores request codes it did not register; for its own codes,
        // EasyPermissions calls back onPermissionsGranted or onPermissionsDenied on this activity,
        // which hand the result back to the wrapper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionWraper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        mPermissionWraper.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        mPermissionWraper.onPermissionsDenied(requestCode, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the permission wrapper sees a return from the settings
        // screen. Overrides must call super to keep this.
        mPermissionWraper.handleFromSettings(requestCode, resultCode, data);
    }

    @Override
    public void onBasicViewEvent(int action, Object... args) {
        //默认空实现
    }

    /**
     * A visible fragment that intercepts back presses gets the first say; the activity handles
     * the press only when none of them took it.
     */
    @Override
    public void onBackPressed() {
        // Only the fragments of this activity's support fragment manager are asked, not their
        // child fragments, and they are asked in the order the manager lists them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackInterceptorIntf && fragment.isVisible()
                    && ((BackInterceptorIntf) fragment).onPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
