/*
 * Holds one emoji-panel entry: an id and a Unicode code point, turned into text on demand.
 */
package com.branelix.park.utils.emoji;

/**
 * 表情：id 为 0 表示删除键，其余为一个表情的 Unicode 码点
 */
public class EmojiBean {
    private int id;
    private int unicodeInt;

    public EmojiBean(int id, int unicodeInt) {
        this.id = id;
        this.unicodeInt = unicodeInt;
    }

    public int getId() {
        return id;
    }

    public int getUnicodeInt() {
        return unicodeInt;
    }

    /** 表情对应的文字 */
    public String getEmojiString() {
        // Code points above U+FFFF become a two-char surrogate pair, and an invalid code point
        // makes toChars throw IllegalArgumentException.
        return new String(Character.toChars(unicodeInt));
    }
}
