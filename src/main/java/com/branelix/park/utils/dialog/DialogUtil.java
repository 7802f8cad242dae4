/*
 * Builds and shows one-off modal dialogs through static methods, and keeps no state between calls.
 * Three methods inflate a custom layout into a Dialog with the Translucent_NoTitle style and fill
 * its text views. One method uses a platform AlertDialog. Each routes button taps to a
 * MyCustomDialogListener: ok() takes no arguments, while no() receives the dialog so the caller
 * can close it. Missing button text hides that button, and when both are missing the whole button
 * row is hidden.
 */
package com.branelix.park.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.park.R;

/**
 * 自定义dialog
 */

public class DialogUtil {

    /**
     * Fills the order detail layout; any empty or null text argument leaves that view's layout
     * default in place. Ok dismisses before calling the listener, but no only forwards the dialog,
     * so the dialog stays open until the listener dismisses it (or back/outside touch cancels it,
     * including when the listener is null).
     */
    public static void ShowBlueTopDialog(Context context, String title, String cartPark, String price, String time,
                                         String hint, String okText, String noText,
                                         final MyCustomDialogListener listener) {
        final Dialog blueTopdialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // MATCH_PARENT params passed to addContentView below decide its size.
        View mview = inflater.inflate(R.layout.order_detail_dialog_layout, null);
        TextView dialog_title =  mview.findViewById(R.id.title_dialog);
        TextView dialog_car_park = mview.findViewById(R.id.car_park);
        TextView dialog_price =  mview.findViewById(R.id.price_dialog);
        TextView dialog_time =  mview.findViewById(R.id.time_park);
        TextView diaog_hint =  mview.findViewById(R.id.dialog_hint);
        TextView dialog_no = mview.findViewById(R.id.dialog_no);
        TextView dialog_ok = mview.findViewById(R.id.dialog_ok);

        LinearLayout linearLayout = (LinearLayout) mview.findViewById(R.id.linlin);
        View custom_line = mview.findViewById(R.id.custom_line);
        View dialog_line2 = mview.findViewById(R.id.dialog_line2);
        dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                blueTopdialog.dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        });

        dialog_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.no(blueTopdialog);
                }
            }
        });
        // TextUtils.isEmpty treats null and "" alike here. For example, okText "确定" with noText ""
        // hides only the no button, blanks the divider between the buttons and keeps the row.
        if (TextUtils.isEmpty(okText)) {
            dialog_ok.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the divider's space in the row.
            dialog_line2.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(noText)) {
            dialog_no.setVisibility(View.GONE);
            dialog_line2.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(okText) && TextUtils.isEmpty(noText)) {
            linearLayout.setVisibility(View.GONE);
            custom_line.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(okText)) {
            dialog_ok.setText(okText);
        }
        if (!TextUtils.isEmpty(noText)) {
            dialog_no.setText(noText);
        }
        if (!TextUtils.isEmpty(title)) {
            dialog_title.setText(title);
        }
        if (!TextUtils.isEmpty(cartPark)) {
            dialog_car_park.setText(cartPark);
        }
        if (!TextUtils.isEmpty(price)) {
            dialog_price.setText(price);
            // When the price text contains this literal marker, the two views on either side of
            // the price are removed and only the text remains.
            if(price.contains("小时内")){
                mview.findViewById(R.id.price_dialog_left).setVisibility(View.GONE);
                mview.findViewById(R.id.price_dialog_right).setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(time)) {
            dialog_time.setText(time);
        }
        if (!TextUtils.isEmpty(hint)){
            diaog_hint.setText(hint);
        }

        blueTopdialog.setCanceledOnTouchOutside(true);
        blueTopdialog.setCancelable(true);
        // The window feature has to be requested before content is added, or Android throws; this
        // is why this call comes before addContentView and show.
        blueTopdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blueTopdialog.getWindow().addContentView(mview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blueTopdialog.show();
    }

    /**
     * 自定义 OR 对话框
     *
     * @param context
     *            上下文对象
     * @param msg
     *            对话框显示内容
     * @param okText
     *            确定按钮显示内容
     * @param noText
     *            取消按钮显示内容
     * @param listener
     *            监听
     */
    public static void showCustomDialog2(Context context, String msg, String okText, String noText,
                                         final MyCustomDialogListener listener) {
        // Differs from ShowBlueTopDialog: a tap anywhere on the root view dismisses, and both
        // buttons dismiss before calling the listener.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mview = inflater.inflate(R.layout.mycustom_dialog_layout, null);

        mview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        TextView dialog_message = (TextView) mview.findViewById(R.id.dialog_message);
        TextView dialog_ok = (TextView) mview.findViewById(R.id.dialog_ok);
        TextView dialog_no = (TextView) mview.findViewById(R.id.dialog_no);
        LinearLayout linearLayout = (LinearLayout) mview.findViewById(R.id.linlin);
        View custom_line = mview.findViewById(R.id.custom_line);
        View dialog_line2 = mview.findViewById(R.id.dialog_line2);
        dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        });

        dialog_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no(dialog);
                }
            }
        });
        // Only null hides a button here. An empty string still shows the button, with a blank
        // label.
        if (okText == null) {
            dialog_ok.setVisibility(View.GONE);
            dialog_line2.setVisibility(View.INVISIBLE);
        }
        if (noText == null) {
            dialog_no.setVisibility(View.GONE);
            dialog_line2.setVisibility(View.INVISIBLE);
        }
        if (okText == null && noText == null) {
            linearLayout.setVisibility(View.GONE);
            custom_line.setVisibility(View.INVISIBLE);
        }
        dialog_message.setText(msg);
        if (okText != null) {
            dialog_ok.setText(okText);
        }
        if (noText != null) {
            dialog_no.setText(noText);
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addContentView(mview,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * 自定义 OR 对话框
     *
     * @param context
     *            上下文对象
     * @param msg
     *            对话框显示内容
     * @param okText
     *            确定按钮显示内容
     * @param noText
     *            取消按钮显示内容
     * @param listener
     *            监听
     */
    public static void showCustomDialog(Context context, String msg, String okText, String noText,
                                        final MyCustomDialogListener listener) {
        // create() returns the dialog unshown so the buttons can be attached first; a button click
        // on an AlertDialog also dismisses it through the framework, so no() runs on a closing
        // dialog.
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setMessage(msg);
        builder.setCancelable(true);

        builder.setButton(Dialog.BUTTON_POSITIVE, okText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.ok();
                }

            }
        });
        builder.setButton(Dialog.BUTTON_NEGATIVE, noText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.no(dialog);
                }
            }
        });
        // getButton returns the buttons only after show() has built the dialog's views, so the
        // colouring has to come after this call.
        builder.show();
        Button btnPositive = builder.getButton(Dialog.BUTTON_POSITIVE);
        Button btnNegtive = builder.getButton(Dialog.BUTTON_NEGATIVE);
        btnPositive.setTextColor(context.getResources().getColor(R.color.textColor_blue));
        btnNegtive.setTextColor(context.getResources().getColor(R.color.textColor_666));
    }

    /**
     * 自定义 OR 对话框
     */
    public static void showVersionDialog(Context context, final String updateType, String versionName, String msg,
                                         String okText, String noText, final MyCustomDialogListener listener) {
        // updateType must be non-null, because equals is called on it. "1" shows the single
        // select_tv action, leaves taps on the buttons without dismissing, and blocks back-key
        // cancel. "2" shows select_linear, and every action dismisses first. Any other value keeps
        // the layout's default visibility, and no action dismisses.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mview = inflater.inflate(R.layout.myversion_dialog_layout, null);
        // The empty listener consumes taps on the root view, so unlike showCustomDialog2 a tap
        // inside the dialog never closes it.
        mview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        TextView dialog_message = (TextView) mview.findViewById(R.id.dialog_message);
        TextView dialog_ok = (TextView) mview.findViewById(R.id.dialog_ok);
        TextView dialog_no = (TextView) mview.findViewById(R.id.dialog_no);
        LinearLayout linearLayout = (LinearLayout) mview.findViewById(R.id.linlin);
        View custom_line = mview.findViewById(R.id.custom_line);
        View dialog_line2 = mview.findViewById(R.id.dialog_line2);
        LinearLayout select_linear = (LinearLayout) mview.findViewById(R.id.select_linear);
        TextView select_tv = (TextView) mview.findViewById(R.id.select_tv);
        TextView dialog_version_name = (TextView) mview.findViewById(R.id.dialog_version_name);
        // Prefixes the given name with "V", so "2.1.0" is shown as "最新版本: V2.1.0".
        dialog_version_name.setText("最新版本: V" + versionName);
        if (updateType.equals("1")) {
            select_linear.setVisibility(View.GONE);
            select_tv.setVisibility(View.VISIBLE);
        } else if (updateType.equals("2")) {
            select_linear.setVisibility(View.VISIBLE);
            select_tv.setVisibility(View.GONE);
        }

        select_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (updateType.equals("2")) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.ok();
                }
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (updateType.equals("2")) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.ok();
                }
            }
        });

        dialog_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (updateType.equals("2")) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.no(dialog);
                }
            }
        });
        // Same null-only rule as showCustomDialog2: an empty string keeps the button visible.
        if (okText == null) {
            dialog_ok.setVisibility(View.GONE);
            dialog_line2.setVisibility(View.INVISIBLE);
        }
        if (noText == null) {
            dialog_no.setVisibility(View.GONE);
            dialog_line2.setVisibility(View.INVISIBLE);
        }
        if (okText == null && noText == null) {
            linearLayout.setVisibility(View.GONE);
            custom_line.setVisibility(View.INVISIBLE);
        }
        dialog_message.setText(msg);
        if (okText != null) {
            dialog_ok.setText(okText);
        }
        if (noText != null) {
            dialog_no.setText(noText);
        }

        dialog.setCanceledOnTouchOutside(true);
        // Must run after setCanceledOnTouchOutside(true), because that call also makes the dialog
        // cancelable; the order lets false win for type "1".
        if (updateType.equals("1")) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addContentView(mview,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * 自定义确定取消回调
     */
    public interface MyCustomDialogListener {
        void ok();

        void no(DialogInterface dialog);
    }
}
