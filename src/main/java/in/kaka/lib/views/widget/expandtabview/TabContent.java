/*
 * Hooks ExpandTabView calls on a tab's content view as its popup is shown and hidden.
 */
package in.kaka.lib.views.widget.expandtabview;

/**
 * 自定义ExpandTabView显示内容时,需实现的接口
 */
public interface TabContent {
    void onContentShown();

    void onContentHidden();
}
