package com.branelix.park.entity;

import java.util.List;

/** 分页数据 */
public class PageResponseBody<T> {
    private List<T> list;
    public List<T> getList() { return list; }
}
