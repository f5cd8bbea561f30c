/*
 * Receives an action code with any arguments; BasicActivityCompat ignores them.
 */
package top.garvovio.ui;

/**
 * 视图之间传递事件的通道
 */
public interface IViewEventChannel {

    void onBasicViewEvent(int action, Object... args);
}
