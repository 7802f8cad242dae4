/*
 * Shows the membership-card introduction as a web page with two buttons under it, one to apply for
 * a card and one to bind an existing card. onCreate binds the views, starts the loading view and
 * loads the page. The WebViewClient then swaps in the content once the page finishes. Link taps
 * inside the page are swallowed, so the page never navigates away.
 */
package com.branelix.park.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

public class MemberCardIntroActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.web_view)
	WebView webView;
	@BindView(R.id.apply_card_btn)
	Button applyCardBtn;
	@BindView(R.id.bind_card_btn)
	Button bindCardBtn;
	@BindView(R.id.layout_helper)
	LinearLayout layoutHelper;

	private VaryViewHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_cardintro);
		ButterKnife.bind(this);
		titleBar.setTitle("家驰旅居卡");
		titleBar.leftBack(this);
		// The helper wraps layoutHelper, so its loading and content states replace that layout's
		// area rather than the whole screen.
		helper = new VaryViewHelper(layoutHelper);
		applyCardBtn.setOnClickListener(this);
		bindCardBtn.setOnClickListener(this);

		// JavaScript is turned on so the page's scripts can run. Wide-viewport mode is off, so the
		// page lays out at the WebView's own width.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(false);
		helper.showLoadingView();
		webView.loadUrl(BaseContent.appBaseUrl + "index.php?m=H5.vipcard");
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// This is the only place the loading view is cleared. It fires once a page
				// finishes, which ends the loading state started just above.
				helper.showDataView();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true tells the WebView the host has handled the URL. Because nothing
				// else is done, a tapped link does nothing and the intro page stays shown.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.apply_card_btn:
				startActivity(RequestCardActivity.class);
				break;
			case R.id.bind_card_btn:
				startActivity(BindCardActivity.class);
				// Only the bind path finishes this screen, so pressing Back from the bind screen
				// skips the intro. The apply path keeps it on the stack.
				finish();
				break;
		}
	}

	@Override
	public int getStatusBarColor() {
		// This returns a colour resource id, not a colour value.
		return R.color.title_bar_bg;
	}
}
