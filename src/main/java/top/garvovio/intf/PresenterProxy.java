package top.garvovio.intf;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有一个视图所添加的 Presenter
 */
public class PresenterProxy {
    private final List<BasePresenter> mPresenters = new ArrayList<>();

    /**
     * @param view the view that owns the presenters
     */
    public PresenterProxy(IBaseView view) {
    }

    /**
     * The same presenter is kept once, however often it is added.
     */
    public void addPresenter(BasePresenter presenter) {
        if (!mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
        }
    }
}
