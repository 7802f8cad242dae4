package com.branelix.park.event;

/*个人资料修改事件: 头像, 昵称*/
public class PersonalInfoEvent {
    private String avatar;
    private String name;

    public PersonalInfoEvent(String avatar, String name) {
        this.avatar = avatar;
        this.name = name;
    }

    public String getAvatar() { return avatar; }
    public String getName() { return name; }
}
