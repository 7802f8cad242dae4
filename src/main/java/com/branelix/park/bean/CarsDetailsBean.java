/*
 * Full car details built on the list fields, so a detail object can be used wherever a
 * CarsListBean is expected. Text sections, a contact phone and a flag sit beside three list-valued
 * fields that stay raw strings. Each value is a plain string with a getter and setter.
 */
package com.branelix.park.bean;

/** 房车详情; album/parameter/dealbum 为同类对象的 JSON 列表串 */
public class CarsDetailsBean extends CarsListBean {
    private String intro;
    private String detail;
    private String notice;
    private String tel;
    private String codex;
    private String is_com;
    /**
     * album, parameter and dealbum stay undecoded strings, so callers must parse them into lists
     * before use.
     */
    private String album;
    private String parameter;
    private String dealbum;
    private String url;
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getCodex() { return codex; }
    public void setCodex(String codex) { this.codex = codex; }
    public String getIs_com() { return is_com; }
    public void setIs_com(String is_com) { this.is_com = is_com; }
    public String getAlbum() { return album; }
    public void setAlbum(String album) { this.album = album; }
    public String getParameter() { return parameter; }
    public void setParameter(String parameter) { this.parameter = parameter; }
    public String getDealbum() { return dealbum; }
    public void setDealbum(String dealbum) { this.dealbum = dealbum; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
