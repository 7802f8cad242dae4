package com.branelix.park.presenter;

/**
 * readMsg takes several ids in one string; type follows the 0/1 rule below.
 */
public interface INewsPresenter {
    /**
     * 获取消息列表
     *
     * @param userId 用户id 获取自己的消息列表
     */
    public void getUserNews(String userId, String type, int page, boolean flag);

    /**
     * 设置消息是否已读
     *
     * @param userId
     * @param type   0 是系统消息  1是用户的消息
     */
    public void readMsg(String userId, String ids, int text, int type);
}
