package com.branelix.park.entity;

/** 服务器统一返回 {ret, msg, data}: ret 200 = 成功 */
public class ResponseBody<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() { return ret; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
