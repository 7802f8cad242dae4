package com.branelix.park.base;

import java.util.List;

/**
 * Page 状态控制器
 */
public interface IPageView {

    /**
     * View 实现该方法, 填充列表数据
     *
     * @param objs
     * @param isRefresh
     * @param <T>
     */
    <T> void fillData(List<T> objs, boolean isRefresh);
}
