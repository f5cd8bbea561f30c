package top.garvovio.intf;

/**
 * 可交给 {@link PresenterProxy} 管理的 Presenter
 */
public interface BasePresenter {
}
