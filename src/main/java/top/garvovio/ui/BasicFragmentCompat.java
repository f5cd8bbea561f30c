/*
 * Base fragment that inflates a layout, wires shared helpers, and runs a fixed initialisation
 * sequence once the view exists. onCreateView calls createView, which inflates through the
 * overridable setContent4Baisc hook, builds the dialog, presenter and permission helpers, and sets
 * hasInit to 1. onViewCreated then runs init either at once or after a posted delay, and init sets
 * hasInit to 2. The UI methods forward to the dialog helper, addPresenter forwards to the
 * presenter helper, and permission and activity-result callbacks forward to the permission
 * wrapper, so all of them depend on createView having run first. The remaining interface methods
 * are empty defaults for subclasses to override.
 */
package top.garvovio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import top.garvovio.intf.BackInterceptorIntf;
import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;
import top.garvovio.intf.PresenterProxy;

/**
 * 封装一些通用功能的Fragment
 *
 */
public abstract class BasicFragmentCompat extends Fragment implements IBaseView, UIEventFun, EasyPermissions.PermissionCallbacks, IViewEventChannel, BackInterceptorIntf {

    /**
     * Created along with the fragment, so it posts to the Looper of the constructing thread; it is
     * shared with the dialog helper and also runs the delayed init.
     */
    private Handler mUIHandler = new Handler();
    /**
     * These three helpers stay null until createView runs, so any forwarding method below called
     * earlier throws NullPointerException.
     */
    private DialogProxy mDialogProxy;
    private PresenterProxy mPresenterProxy;
    private PermissionWraper mPermissionWraper;
    // 0: 未创建视图, 1: 视图已创建, 2: 已完成初始化
    private int hasInit = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * 创建视图
     * @param inflater
     * @param container
     * @return
     */
    protected View createView(LayoutInflater inflater, ViewGroup container){
        // A return of 0 means no layout, so the fragment fails fast with IllegalArgumentException
        // instead of inflating nothing.
        if(getLayoutId() == 0){
            throw new IllegalArgumentException(getClass().getSimpleName() + "必须返回layoutId");
        }
        // Inflation goes through the hook so subclasses such as the data-binding fragment can
        // capture a binding from the same view.
        View root = setContent4Baisc(inflater, container, getLayoutId());
        mDialogProxy = new DialogProxy(mUIHandler, getActivity(), this);
        mPresenterProxy = new PresenterProxy(this);
        mPermissionWraper = PermissionWraper.of(this);
        // Marks the view as created; onViewCreated only starts init in this state, and a recreated
        // view resets it from 2 back to 1 so init runs again.
        hasInit = 1;
        return root;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Init runs only when createView in this class has just run; a subclass overriding
        // onCreateView without calling it leaves hasInit unchanged and skips init.
        if(hasInit == 1) {
            if (isDelayInitView()) {
                // With the default delay, init runs about 30 ms after the view is created, and
                // hasInit stays at 1 until then.
                mUIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, delayInitViewTimeInMs());
            } else {
                init();
            }
        }
    }

    /**
     * 初始化
     */
    private void init(){
        // Order matters to subclasses: presenters and listeners are set up before initData runs,
        // and hasInit becomes 2 only after all four hooks return.
        initPresenter();
        initListeners();
        initRecyclerView();
        initData();
        hasInit = 2;
    }

    /**
     * defaultImpl，模板, 处理view的初始化
     * @see BindingFragmentCompat#setContent4Baisc(LayoutInflater, ViewGroup, int)
     */
    protected View setContent4Baisc(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // Passing false makes the inflater use container only for layout params, leaving the
        // fragment framework to attach the view itself.
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * 布局id
     * @return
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
        // Presenters registered here are held by the proxy created in createView, which was given
        // this fragment.
        mPresenterProxy.addPresenter(presenter);
    }

    /**
     * Empty defaults for response-state hooks; subclasses override only the ones they need.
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
     * Subclasses return true to defer init by delayInitViewTimeInMs milliseconds, 30 by default.
     */
    protected boolean isDelayInitView() {
        return false;
    }

    protected int delayInitViewTimeInMs(){
        return 30;
    }

    /**
     * 请求授权
     * @param requestCode   请求码
     * @param permissions   权限
     * @param rationale     提示语
     * @param listener 授权监听器
     */
    protected void requestPermission(int requestCode, String[] permissions, String rationale, PermissionGrantedListener listener){
        // The request and the later grant, deny and settings callbacks all pass through this same
        // wrapper instance, so request codes are matched there.
        mPermissionWraper.requestPermission(requestCode, permissions, rationale, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionWraper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mPermissionWraper.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        mPermissionWraper.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returning from a settings screen arrive as activity results and are routed to
        // the permission wrapper here.
        mPermissionWraper.handleFromSettings(requestCode,resultCode,data);
    }

    /**
     * Ignores every action and its arguments by default; subclasses override this to receive
     * events through IViewEventChannel.
     */
    @Override
    public void onBasicViewEvent(int action, Object... args) {
        //默认空实现
    }

    @Override
    public boolean onPressed() {
        return false;
    }

    /**
     * 参数更新回调, 默认空实现
     * @param bundle
     */
    public void onArgumentsUpdated(Bundle bundle) {

    }
}
