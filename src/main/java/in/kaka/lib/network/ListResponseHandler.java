/*
 * Handler for list endpoints. An error body goes to handleBaseInfo. A body with a "data" key is
 * bound as an array of modelClass and passed to onPageLoaded with its paging fields. Any other
 * body falls back to the parent's single-object path, and onSuccess wraps that object as a
 * one-item page.
 */
package in.kaka.lib.network;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import in.kaka.lib.models.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ListResponseHandler<T extends BaseInfo> extends BaseResponseHandler<T> {

    public ListResponseHandler(Class<T> modelClass) {
        super(modelClass);
    }

    /**
     * 在响应的时候判断，如果有列表的字样就把列表的字段获取到
     */
    @Override
    public void onResponse(JSONObject response) {
        Logger.d(null != response ? response.toString() : "response is null");
        // Unlike the parent, a null body returns silently, with no error toast and no
        // handleBaseInfo call.
        if (null == response)
            return;

        String res = response.toString();

        if (isErrorResponse(response)) {
            handleBaseInfo(JSONObject.parseObject(res, BaseInfo.class));
        } else if (response.containsKey("data")) {
            //1.获取列表
            List<T> list = JSONObject.parseArray(response.getString("data"), modelClass);

            Logger.d("T class = %s , model = %s", modelClass.getSimpleName(), list);

            //2.获取分页信息
            int total = response.getIntValue("total");
            // getIntValue yields 0 when total or pageIndex is missing, so a bare "data" array
            // reports page 0 with total 0.
            int pageIndex = response.getIntValue("pageIndex");
            onPageLoaded(list, pageIndex, total);
        } else
            super.onResponse(response);

    }

    @Override
    public void onSuccess(T model) {
        List<T> list = new ArrayList<T>(1);
        list.add(model);

        // A single object is reported as page 0 with a total of 1.
        onPageLoaded(list, 0, 1);
    }

    /**
     * 成功拿到列表后，需要实现此方法来自定义其他的一些操作
     */
    public abstract void onPageLoaded(List<T> list, int pageIndex, int total);
}
