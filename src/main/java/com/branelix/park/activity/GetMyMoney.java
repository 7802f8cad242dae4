/*
 * Withdrawal screen. It shows the balance passed in the launching intent under "deposit" and keeps
 * the amount to at most two decimals with a valid leading zero. When the amount exceeds the
 * balance, the bank-card form is swapped for a notice. The bank name is picked in
 * TixianBankListActivity and comes back through onActivityResult. The withdraw button checks the
 * form and passes the fields to the presenter's monyToCard.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.iview.IGetMyMoneyView;
import com.branelix.park.presenter.IGetMyMontyPresenter;
import com.branelix.park.presenter.impl.GetMyMontyPresenter;
import com.branelix.park.widget.EaseTitleBar;

public class GetMyMoney extends BaseActivity implements View.OnClickListener, IGetMyMoneyView {

	@BindView( R.id.title_bar)
	EaseTitleBar titleBar;

	@BindView( R.id.et_money)
	EditText etMoney;

	@BindView( R.id.button_all)
	TextView buttonAll;

	@BindView( R.id.tv_total_number)
	TextView tvTotalNumber;

	/**
	 * Balance string taken from the intent. Both the watcher and the withdraw checks parse it as a
	 * double, so it must be numeric.
	 */
	private String deposit; // 金额

	private IGetMyMontyPresenter presenter = new GetMyMontyPresenter(this);

	@BindView(R.id.bt_tixian)
	Button btTixian;
	@BindView(R.id.alipay_edit)
	EditText alipayEdit;
	@BindView(R.id.name_edit)
	EditText nameEdit;
	@BindView(R.id.textview_bankName)
	EditText textview_bankName;
	@BindView(R.id.linear_bankName)
	View linear_bankName;

	/**
	 * Request code for the bank picker, matched again in onActivityResult.
	 */
	private final int bankNameCheckPageRequestCode = 0;

	@BindView(R.id.activity_get_my_money_ll)
	LinearLayout ll_view;//银行卡所有布局

	@BindView(R.id.activity_get_my_money_tv_over)
	TextView tv_over;//金额不足的背景图


	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_get_my_money);
		ButterKnife.bind(this);
		titleBar.leftBack(this);
		titleBar.setTitle("提现");

		this.deposit = getIntent().getStringExtra("deposit");
		tvTotalNumber.setText(deposit);

		buttonAll.setOnClickListener(this);
		btTixian.setOnClickListener(this);
		linear_bankName.setOnClickListener(this);
		createStatusBarTextIconColorDepth(true);

		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Examples: "12.345" has three digits after the point, so it is cut to "12.34".
				// "." becomes "0.". "05" starts with 0 without a following point, so it is reset
				// to "0". Each setText fires this watcher again with the corrected text.
				if(s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						etMoney.setText(s);
						etMoney.setSelection(s.length());
					}
				}
				if(s.toString().trim().substring(0).equals(".")){
					s = "0"+s;
					etMoney.setText(s);
					etMoney.setSelection(2);
				}

				if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
					if(!s.toString().substring(1, 2).equals(".")){
						etMoney.setText(s.subSequence(0, 1));
						etMoney.setSelection(1);
						// Returns early because the nested call made by setText has already
						// updated the visibility.
						return;
					}
				}
				//是否显示提现的布局
				if(etMoney.length()==0||Double.parseDouble(etMoney.getText().toString())<=Double.parseDouble(deposit)){
					ll_view.setVisibility(View.VISIBLE);
					tv_over.setVisibility(View.GONE);
				}else{
					ll_view.setVisibility(View.GONE);
					tv_over.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_all:
				// Fills in the whole balance and moves the cursor to the end.
				etMoney.setText(deposit);
				etMoney.setSelection(etMoney.length());
				break;
			case R.id.linear_bankName:
				Intent intent1=new Intent(GetMyMoney.this,TixianBankListActivity.class);
				startActivityForResult(intent1, bankNameCheckPageRequestCode);
				break;
			case R.id.bt_tixian:
				// Checks stop at the first failure and show a toast. The order is: empty amount,
				// amount above balance, zero amount, empty name, empty card number, no bank
				// chosen.
				if (TextUtils.isEmpty(etMoney.getText().toString())) {
					showToast("请输入提现金额");
				} else if (Double.parseDouble(etMoney.getText().toString()) > Double.parseDouble(deposit)) {
					showToast("提现金额超过零钱余额");
				} else if(Double.parseDouble(etMoney.getText().toString()) == 0) {
					showToast("提现金额不能为0元");
				} else if (TextUtils.isEmpty(nameEdit.getText().toString())) {
					showToast("请填写您的真实姓名");
				} else if (TextUtils.isEmpty(alipayEdit.getText().toString())) {
					showToast("请填写您到账的银行卡号");
				} else if (TextUtils.isEmpty(textview_bankName.getText().toString())) {
					showToast("请选择到账银行");
				} else {
					getPayReq();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The user id and username come from shared preferences, and the rest comes from the form. The
	 * card number is read from alipayEdit.
	 */
	private void getPayReq() {
		//用户ID
		String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
		//提现钱数
		String money = etMoney.getText().toString();
		//真实名字
		String name = nameEdit.getText().toString();
		//约定提现渠道
		String type = "1";
		//用户名
		String username = MyApplication.getInstance().getBaseSharePreference().readUsername();
		//提现银行
		String bankName = textview_bankName.getText().toString();
		//银行卡号
		String aliPayAccount =alipayEdit.getText().toString();
		presenter.monyToCard(userId, money, name, username, bankName,type,aliPayAccount);
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideKeyboard(); // 隐藏键盘
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==bankNameCheckPageRequestCode){
			// Only resultCode 1 is accepted, and it reads the chosen bank name from the "str"
			// extra. Any other result leaves the field unchanged.
			if(resultCode==1){
				String tixianName=data.getStringExtra("str");
				textview_bankName.setText(tixianName);
			}
		}

	}
	/**
	 * 顶部状态栏颜色
	 */
	@Override public int getStatusBarColor() {
		return R.color.title_bar_bg;
	}
}
