/*
 * Shows the user's parking revenue: wallet balance, cumulative total, and today, this month, last
 * month and all-time amounts with order counts. onCreate first shows the balance passed in the
 * intent, then asks the presenter for figures, which arrive through bindParkRevenue and overwrite
 * every text, the balance included. Tapping the detail row opens the revenue detail screen.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.ParkRevenueEntity;
import com.branelix.park.iview.IParkRevenueView;
import com.branelix.park.presenter.IMyParkingRevenuePresenter;
import com.branelix.park.presenter.impl.MyParkingRevenuePresenter;
import com.branelix.park.widget.EaseTitleBar;

public class MyParkingRevenueActivity extends BaseActivity implements View.OnClickListener,IParkRevenueView {
 private Context context;
 private IMyParkingRevenuePresenter parkingRevenuePresenter = new MyParkingRevenuePresenter(this);
 @BindView(R.id.linear_parking_revenue_detailed)
 View linear_parking_revenue_detailed;
 @BindView(R.id.textview_cumulativeParkingRevenueNum)
 TextView textview_cumulativeParkingRevenueNum;
 @BindView(R.id.textview_balance)
 TextView textview_balance;//余额
 private String balance;
 @BindView(R.id.title_bar)
 EaseTitleBar titleBar;
 @BindView(R.id.vToadyPrice)
 TextView vToadyPrice;
 @BindView(R.id.vTodayOrder)
 TextView vTodayOrder;
 @BindView(R.id.vMonthPrice)
 TextView vMonthPrice;
 @BindView(R.id.vMonthOrder)
 TextView vMonthOrder;
 @BindView(R.id.vBeforePrice)
 TextView vBeforePrice;
 @BindView(R.id.vBeforeOrder)
 TextView vBeforeOrder;
 @BindView(R.id.vAllPrice)
 TextView vAllPrice;
 @BindView(R.id.vAllOrder)
 TextView vAllOrder;


 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_my_parking_revenue);
  ButterKnife.bind(this);
  context = this;
  createStatusBarTextIconColorDepth(true);
  titleBar.setTitle("车位收益");
  titleBar.leftBack(this);
  initData();
  initView();
  getData();
  createStatusBarTextIconColorDepth(true);
 }

 private void initData(){
  // Stays null when the caller sent no "balance" extra, and the concatenation in initView would
  // then show the text null.
  balance = getIntent().getStringExtra("balance");
 }

  @Override
public void onClick(View v) {
  switch (v.getId()){
   // The detail row is the only view given this listener, in initView.
   case R.id.linear_parking_revenue_detailed:
   startActivity(new Intent(context, MyParkingRevenueDetailedActivity.class));
   break;

  }
 }

 private void initView() {
  linear_parking_revenue_detailed.setOnClickListener(this);
  // A placeholder until bindParkRevenue replaces it with the wallet balance from the response, in
  // a slightly different format.
  textview_balance.setText("钱包余额 (元) : ￥"+balance);

 }

 private void getData() {

  String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
  parkingRevenuePresenter.getParkingRevenue("1",userId);
 }


 @Override
 public void bindParkRevenue(ParkRevenueEntity parkRevenueEntity) {
  // Adding "" turns the value into a String whatever the getter returns, so a number is never
  // passed to setText(int) and read as a resource id.
  textview_cumulativeParkingRevenueNum.setText(parkRevenueEntity.getSumOrderMoney()+"");//累计收益
  textview_balance.setText("钱包余额(元):"+parkRevenueEntity.getWalletBalance());//钱包余额
  vToadyPrice.setText(parkRevenueEntity.getDayOrderMoney()+"");
  vTodayOrder.setText("共计"+parkRevenueEntity.getDayOrderNum()+"笔订单");
  vMonthPrice.setText(parkRevenueEntity.getMonOrderMoney()+"");
  vMonthOrder.setText("共计"+parkRevenueEntity.getMonOrderNum()+"笔订单");
  vBeforePrice.setText(parkRevenueEntity.getLastMonOrderMoney()+"");
  vBeforeOrder.setText("共计"+parkRevenueEntity.getLastMonOrderNum()+"笔订单");
  // The same cumulative amount is shown both here and in the headline figure above.
  vAllPrice.setText(parkRevenueEntity.getSumOrderMoney()+"");
  vAllOrder.setText("共计"+parkRevenueEntity.getSumOrderNum()+"笔订单");
 }

 @Override
 public int getStatusBarColor() {
  return R.color.title_bar_bg;
 }
}
