/*
 * Lets a user rate and comment on a parking order passed as a serializable CommentEntity under the
 * "entity" extra. The screen shows the paid amount and village name. It maps the whole-star rating
 * to a label, and on save builds a JSON object from the order, its parking space, the stored
 * avatar and the rating. That object goes to CommentPresenter, which reports success back through
 * saveSuccess, and saveSuccess closes the screen.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.entity.CommentEntity;
import com.branelix.park.iview.ICommentView;
import com.branelix.park.presenter.ICommentPresenter;
import com.branelix.park.presenter.impl.CommentPresenter;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.EaseTitleBar;

public class MyIwantCommentActivity extends BaseActivity implements ICommentView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Context context;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.vScore)
    RatingBar vScore;
    @BindView(R.id.textview_starclassDescribe)
    TextView textviewStarclassDescribe;
    @BindView(R.id.vComment)
    EditText vComment;
    @BindView(R.id.vSave)
    TextView vSave;
    @BindView(R.id.vParkName)
    TextView vParkName;
    private CommentEntity commentEntity;

    /**
     * Indexed by the whole-star rating, so the six entries cover ratings 0 to 5 and only index 4
     * has text. For example, a rating of 4.5 shows entry 4, while 3 shows an empty label.
     */
    private String[] starclassDescribeStrs = new String[]{
            "",
            "",
            "",
            "",
            "比较满意，仍可改善",
            ""};

    /**
     * Created during field initialisation with this activity as its view, so the presenter can
     * call saveSuccess.
     */
    private ICommentPresenter presenter = new CommentPresenter(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_iwantcomment);
        // The extra may be missing, so both initView and saveComment check for null before using
        // it.
        commentEntity = (CommentEntity)getIntent().getSerializableExtra("entity");
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;

        titleBar.setTitle("我要点评");
        titleBar.leftBack(this);
        initView();
        createStatusBarTextIconColorDepth(true);

    }


    private void initView() {
        if (null != commentEntity) {
            vPrice.setText(commentEntity.getPayAmount()+"");
        }
        if (null != commentEntity && null != commentEntity.getYoyoParkingspace()) {
            vParkName.setText(commentEntity.getYoyoParkingspace().getVillageName());
        }
        vScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates the rating, so 3.5 becomes index 3.
                int index = (int) ratingBar.getRating();
                String currentSelect = starclassDescribeStrs[index];
                textviewStarclassDescribe.setText(currentSelect);
            }
        });
        vSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveComment();
            }
        });
    }

    private void saveComment() {
        // If the order or its parking space is missing, a toast is shown and nothing is sent.
        if (null == commentEntity || null == commentEntity.getYoyoParkingspace()) {
            ToastUtils.showShortToast("车位数据异常");
        } else {
            JsonObject params = new JsonObject();
            params.addProperty("parkingSpotsId",commentEntity.getYoyoParkingspace().getVillageId());
            params.addProperty("parkingText",vComment.getText().toString());
            params.addProperty("parkingUserId",commentEntity.getYoyoParkingspace().getUserId());
            params.addProperty("parkingUserName",commentEntity.getYoyoParkingspace().getRealName());
            // The stored avatar is expanded into a full image URL before it is sent.
            params.addProperty("parkingUserImg",BaseContent.getCompleteImageUrl(MyApplication.getInstance().getBaseSharePreference().readAvatar()));
            // Stars are sent as a truncated integer, the same value that chose the label.
            params.addProperty("parkingStar",(int)vScore.getRating());
            params.addProperty("siteId",commentEntity.getYoyoParkingspace().getSiteId());
            params.addProperty("parkingOrderId",commentEntity.getParkingOrderId());
            presenter.saveComment(params);
        }
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

}
