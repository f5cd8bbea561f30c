package top.garvovio.intf;

/**
 * 视图层能力: 加载框, 提示, 登出与服务异常的回调
 */
public interface IBaseView {

    void showLoading(String message, boolean cancelable);

    void cancelLoading();

    void showToastLong(String message);

    void showToastShort(String message);

    void showTips(String message);

    void showSuccess(String message);

    void showFailed(String message);

    /**
     * The action runs once the tip has been shown for duration milliseconds.
     */
    void showTips(String message, int duration, Runnable action);

    void showSuccess(String message, int duration, Runnable action);

    void showFailed(String message, int duration, Runnable action);

    void showTips(String message, Runnable action);

    void showSuccess(String message, Runnable action);

    void showFailed(String message, Runnable action);

    void addPresenter(BasePresenter presenter);

    /**
     * 登录失效
     */
    void loginOut();

    /**
     * 服务异常
     */
    void serviceError();

    /**
     * 服务无数据
     */
    void serviceNoData();
}
