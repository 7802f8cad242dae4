/*
 * Reuses the note sheet for describing goods, changing only its title and hint; layout, text
 * carry-over and the OK callback come from NoteDialogFragment.
 */
package com.branelix.park.fragment.Dialog;

/**
 * 跑腿下单：选择/填写要送的物品，点“确定”把文字交给 OnNoteCallBack 并关闭。
 */
public class ThingsDialogFragment extends NoteDialogFragment {

    @Override
    protected String title() {
        return "物品信息";
    }

    @Override
    protected String hint() {
        return "物品描述（如：文件、食品）";
    }
}
