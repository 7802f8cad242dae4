/*
 * Shows an evaluation screen with an avatar, text views, a rating bar and a text box bound from
 * the layout. After binding, onCreate gives the title bar a back action, the title 评价 (evaluate)
 * and a 提交 (submit) text button. It then attaches a click listener to that button and a change
 * listener to the rating bar.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.CircleImageView;
import com.branelix.park.widget.EaseTitleBar;

/**
 * Describe:评价UI
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.circleImg)
    CircleImageView circleImg;
    @BindView(R.id.the_name)
    TextView theName;
    @BindView(R.id.the_num)
    TextView theNum;
    @BindView(R.id.the_time)
    TextView theTime;
    @BindView(R.id.for_who)
    TextView forWho;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.editText)
    EditText editText;

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding has to follow setContentView so the annotated views exist. It must also come
        // before the titleBar and ratingBar calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("评价");
        titleBar.setRightText("提交");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            }
        });

    }
}
