/*
 * Article list item with id, title, thumbnail, detail text, keywords and view and comment counts.
 * FindFragmentBean extends it to add activity fields, so every field here is shared with
 * activities.
 */
package com.branelix.park.bean;

/** 文章列表项 */
public class ContentBean {
    private String newsid;
    private String title;
    private String thumb;
    private String detail;
    private String keywords;
    /**
     * Counts are strings, so changing one means parsing it, adjusting the number and writing it
     * back through the setter.
     */
    private String seenum;
    private String commentnum;
    public String getNewsid() { return newsid; }
    public void setNewsid(String newsid) { this.newsid = newsid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getKeywords() { return keywords; }
    public void setKeywords(String keywords) { this.keywords = keywords; }
    public String getSeenum() { return seenum; }
    public void setSeenum(String seenum) { this.seenum = seenum; }
    public String getCommentnum() { return commentnum; }
    public void setCommentnum(String commentnum) { this.commentnum = commentnum; }
}
