/*
 * Helpers for popup windows that slide in from the bottom: one dims the host activity while a
 * popup is open, and two build menu sheets from the popup_camera layout. The menu builders only
 * create and wire the window; the caller shows it and may pair it with popBackground to dim the
 * screen. Each option click calls its listener method first and then dismisses. The cancel text
 * and item_popupwindows_view dismiss with no callback.
 */
package com.branelix.park.utils.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branelix.park.R;

public class PopupUtils {

    /**
     * Lowers the activity window alpha to 0.6 with dim-behind on, and installs a dismiss listener
     * that sets alpha back to 1 and clears the flag. A PopupWindow keeps one dismiss listener, so
     * setting another one later on the same window replaces this restore step.
     */
    public static void popBackground(final Activity context, PopupWindow window) {
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.6f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp); // 将window的背景颜色更换为背景灰色
        // 设置监听事件，当window消失的时候背景恢复
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * s labels the first option and s2 the second; ok() and no() report which one was tapped. The
     * window is focusable, full width and as tall as its content.
     */
    public static PopupWindow getCameraPopupWindow(final Activity activity, String s, String s2, final PopupLisenter lisenter) {
        View view = activity.getLayoutInflater().inflate(R.layout.popup_camera, null);
        // 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 你在 style.xml 可以进行动画的设置
        View item_view = view.findViewById(R.id.item_popupwindows_view);
        TextView item_cammer = (TextView) view.findViewById(R.id.item_popupwindows_camera);
        item_cammer.setText(s);
        TextView item_pictrue = (TextView) view.findViewById(R.id.item_popupwindows_Photo);
        item_pictrue.setText(s2);
        TextView item_cancel = (TextView) view.findViewById(R.id.item_popupwindows_cancel);
        LinearLayout popup1 = (LinearLayout) view.findViewById(R.id.popup_camera_linearLayout_ok);
        // 第一项文字为空时隐藏
        if ("".equals(s)) {
            popup1.setVisibility(View.GONE);
        } else {
            popup1.setVisibility(View.VISIBLE);
        }

        item_view.setOnClickListener(new View.OnClickListener() { // 点击外部

                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                    }
                }


        );
        item_cammer.setOnClickListener(new View.OnClickListener() { // 拍照

                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss, so it fires before any dismiss
                        // listener, such as the one popBackground sets.
                        lisenter.ok();
                        popupWindow.dismiss();
                    }
                }

        );
        item_pictrue.setOnClickListener((new View.OnClickListener() { // 从相册选取
                    @Override
                    public void onClick(View v) {
                        lisenter.no();
                        popupWindow.dismiss();
                    }
                }

        ));
        item_cancel.setOnClickListener(new View.OnClickListener() { // 取消

                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                }

        );
        return popupWindow;
    }

    /**
     * Uses the same layout and window setup as getCameraPopupWindow, but with three options: s, s2
     * and s3 map to onClickFirst, onClickSecond and onClickThird. The rows for s and s2 are hidden
     * when their text is exactly empty; the third row always shows.
     */
    public static PopupWindow getOpratingPopupWindow(final Activity activity, String s, String s2, String s3, final OpratingPopupLisenter lisenter) {
        View view = activity.getLayoutInflater().inflate(R.layout.popup_camera, null);
        // 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 你在 style.xml 可以进行动画的设置
        View item_view = view.findViewById(R.id.item_popupwindows_view);
        TextView itemCammer = (TextView) view.findViewById(R.id.item_popupwindows_camera);
        itemCammer.setText(s);
        LinearLayout popup1 = (LinearLayout) view.findViewById(R.id.popup_camera_linearLayout_ok);
        popup1.setVisibility("".equals(s) ? View.GONE : View.VISIBLE);
        TextView itemSec = (TextView) view.findViewById(R.id.item_popupwindows_sec);
        itemSec.setText(s2);
        LinearLayout popup2 = (LinearLayout) view.findViewById(R.id.popup_camera_linearLayout_sec);
        popup2.setVisibility("".equals(s2) ? View.GONE : View.VISIBLE);
        TextView item_pictrue = (TextView) view.findViewById(R.id.item_popupwindows_Photo);
        item_pictrue.setText(s3);
        TextView item_cancel = (TextView) view.findViewById(R.id.item_popupwindows_cancel);


        // Both this area and the cancel text only dismiss, so neither reports anything to the
        // listener.
        item_view.setOnClickListener(new View.OnClickListener() { // 点击外部

                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                    }
                }


        );
        itemCammer.setOnClickListener(new View.OnClickListener() { // 第一项

                    @Override
                    public void onClick(View v) {
                        lisenter.onClickFirst();
                        popupWindow.dismiss();
                    }
                }

        );
        itemSec.setOnClickListener(new View.OnClickListener() { // 第二项

                    @Override
                    public void onClick(View v) {
                        lisenter.onClickSecond();
                        popupWindow.dismiss();
                    }
                }

        );
        item_pictrue.setOnClickListener((new View.OnClickListener() { // 第三项
            @Override
            public void onClick(View v) {
                lisenter.onClickThird();
                popupWindow.dismiss();
            }
        }

        ));
        item_cancel.setOnClickListener(new View.OnClickListener() { // 取消

                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                }

        );
        return popupWindow;
    }

    /**
     * Callbacks for getCameraPopupWindow: ok for the first option, no for the second.
     */
    public interface PopupLisenter {
        void ok();

        void no();
    }

    /**
     * Callbacks for getOpratingPopupWindow, one for each option row, first to third.
     */
    public interface OpratingPopupLisenter {
        void onClickFirst();

        void onClickSecond();

        void onClickThird();
    }
}
