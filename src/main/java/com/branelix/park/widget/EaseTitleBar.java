package com.branelix.park.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelix.park.R;

/**
 * 通用标题栏：左侧返回/图标/文字，中间标题，右侧图标或文字。视图在代码中创建，可直接用于 XML。
 */
public class EaseTitleBar extends RelativeLayout {

    private static final int TEXT_COLOR = 0xFF333333;

    private LinearLayout leftLayout;
    private ImageView leftImage;
    private TextView leftTextView;
    private TextView titleView;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightTextView;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        if (getBackground() == null) {
            setBackgroundResource(R.color.title_bar_bg);
        }
        int height = dp(48);

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        leftImage = new ImageView(context);
        leftImage.setVisibility(GONE);
        leftLayout.addView(leftImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        leftTextView = new TextView(context);
        leftTextView.setTextColor(TEXT_COLOR);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftTextView.setSingleLine(true);
        leftTextView.setVisibility(GONE);
        leftLayout.addView(leftTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftLayout, leftLp);

        titleView = new TextView(context);
        titleView.setTextColor(TEXT_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleView, titleLp);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(dp(12), 0, dp(12), 0);
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        rightLayout.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightLayout, rightLp);

        rightTextView = new TextView(context);
        rightTextView.setTextColor(TEXT_COLOR);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setVisibility(GONE);
        LayoutParams rightTextLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightTextLp.addRule(ALIGN_PARENT_RIGHT);
        rightTextLp.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightTextLp);
    }

    /**
     * 显示返回图标，点击关闭该 Activity。
     */
    public void leftBack(final Activity activity) {
        Drawable back = AppCompatResources.getDrawable(getContext(), android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            back = back.mutate();
            back.setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
            leftImage.setImageDrawable(back);
            leftImage.setVisibility(VISIBLE);
        }
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void leftText(String text) {
        leftTextView.setText(text);
        leftTextView.setVisibility(VISIBLE);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightLayout.setVisibility(VISIBLE);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightViewGone() {
        rightLayout.setVisibility(GONE);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setRightTextColor(int colorRes) {
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setRightTextViewVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
    }
}
