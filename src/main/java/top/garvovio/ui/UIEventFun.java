package top.garvovio.ui;

/**
 * 界面初始化的各个步骤, 按 presenter, 监听, 列表, 数据的顺序调用
 */
public interface UIEventFun {

    void initPresenter();

    void initListeners();

    void initRecyclerView();

    void initData();
}
