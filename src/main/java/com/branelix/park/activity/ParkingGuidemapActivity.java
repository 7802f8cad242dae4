/*
 * Shows one parking space's guide image under a heading and a spot label. A caller starts it
 * through startUI, which puts the space id, name and spot text into the intent. onCreate reads
 * them back, binds the views and asks the presenter for the image. The presenter answers through
 * bindData, which loads the returned URL into vImage.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.iview.IParkingGuideMapView;
import com.branelix.park.presenter.IParkingGuideMapPresenter;
import com.branelix.park.presenter.impl.ParkingGuideMapPresenter;
import com.branelix.park.widget.EaseTitleBar;

public class ParkingGuidemapActivity extends BaseActivity implements View.OnClickListener, IParkingGuideMapView {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Built when the field is initialised, so the presenter already exists when onCreate calls
     * getData.
     */
    private IParkingGuideMapPresenter presenter = new ParkingGuideMapPresenter(this);

    public static void startUI(Activity mContext, int parkingSpotId,String name,String pot) {
        Intent in = new Intent(mContext, ParkingGuidemapActivity.class);
        in.putExtra("spaceId", parkingSpotId);
        in.putExtra("name", name);
        in.putExtra("pot", pot);
        mContext.startActivity(in);
    }

    private int parkingSpaceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing spaceId extra falls back to 0, and that 0 is still sent to the presenter;
        // missing name or pot extras stay null.
        parkingSpaceId = getIntent().getIntExtra("spaceId", 0);
        name = getIntent().getStringExtra("name");
        pot = getIntent().getStringExtra("pot");
        setContentView(R.layout.activity_parking_guidemap);
        // Binding must come after setContentView, since the bound fields stay null until then and
        // vTitle and vContent are written at the end of onCreate.
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        titleBar.setTitle("车位导向图");
        titleBar.leftBack(this);
        initView();
        getData();
        createStatusBarTextIconColorDepth(true);
        vTitle.setText(name);
        // String concatenation gives "车位:A12" for pot "A12", and "车位:null" when the extra was
        // absent.
        vContent.setText("车位:"+pot);
    }

    private String name, pot;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void getData() {
        // The first argument is the fixed string "1". The image URL does not come back as a return
        // value; it arrives later through bindData.
        presenter.getParkingGuideList("1", parkingSpaceId);
    }

    @Override
    public void bindData(String url) {
        // Glide ties the load to this activity's lifecycle, so a load still pending when the
        // activity is destroyed is dropped rather than written into a dead view.
        Glide.with(this).load(url).into(vImage);
    }

    @BindView(R.id.vImage)
    ImageView vImage;

    @BindView(R.id.vTitle)
    TextView vTitle;

    @BindView(R.id.vContent)
    TextView vContent;

    private void initView() {
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
