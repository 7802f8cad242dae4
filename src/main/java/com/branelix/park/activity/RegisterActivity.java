/*
 * Runs one form for two jobs: registering a phone account, or resetting the password when the
 * "isForgetPwd" extra is true. Clicks go through a single onClick that checks the inputs in a
 * fixed order. It then asks the presenter to send a code, register, or reset. The presenter
 * answers through the IRegisterView callbacks: clickAble and text change the code button, and
 * bindCodeKey stores the key that register and forgetPwd need. So a code must be requested and its
 * key bound before submitting, or codeKey is still null when it is passed on.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.iview.IRegisterView;
import com.branelix.park.presenter.IRegisterPresenter;
import com.branelix.park.presenter.impl.RegisterPresenter;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.ValidationUtil;
import com.branelix.park.widget.EaseTitleBar;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, IRegisterView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.right_now_login)
    LinearLayout rightNowLogin;
    @BindView(R.id.activity_register_editText_username)
    EditText et_username;
    @BindView(R.id.activity_register_img_delete)
    ImageView img_delete;
    @BindView(R.id.activity_register_editText_validate)
    EditText et_validate;
    @BindView(R.id.activity_register_button_getValidate)
    TextView bt_validate;
    @BindView(R.id.activity_register_editText_password)
    EditText et_password;
    @BindView(R.id.activity_register_editText_repassword)
    EditText et_repassword;
    @BindView(R.id.activity_register_imageView_agree)
    ImageView iv_agree;
    @BindView(R.id.activity_register_button_register)
    TextView commit;

    private InputMethodManager imm;
    private String usernameValue = "";
    private String validateValue = "";
    private IRegisterPresenter mPresenter;

    private String dbId;
    private String loginType;

    /**
     * Null until the presenter calls bindCodeKey; it is sent unchanged with both register and
     * forgetPwd.
     */
    private String codeKey;

    private boolean isForgetPwd;

    /**
     * Puts the mode flag under "isForgetPwd", the same key onCreate reads back, so callers choose
     * register or reset mode without touching the intent themselves.
     */
    public static void startUI(Context context, boolean isForgetPwd) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isForgetPwd", isForgetPwd);
        context.startActivity(intent);
    }

    /**
     * The presenter is built before onCreate, so it holds this view while the ButterKnife fields
     * are still null; they are only filled once onCreate calls bind.
     */
    public RegisterActivity() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before any bound field is touched, since every view field below is null until
        // it returns.
        ButterKnife.bind(this);
        customStatusbarHeightCreate(findViewById(R.id.v_statusBar));

        titleBar.setTitle("注册");
        titleBar.leftBack(this);
        Intent intent = getIntent();
        dbId = intent.getStringExtra("id");
        loginType = intent.getStringExtra("loginType");

        // Defaults to false when the extra is absent, so a plain launch stays in register mode.
        isForgetPwd = getIntent().getBooleanExtra("isForgetPwd", false);

        // Reset mode swaps out the title set just above and relabels the submit button; the form
        // and its checks stay the same.
        if (isForgetPwd) {
            titleBar.setTitle("忘记密码");
            commit.setText("找 回 密 码");
        }

        // The login link shows only when no "id" extra came in (null or empty). INVISIBLE rather
        // than GONE keeps its space in the layout.
        if (TextUtils.isEmpty(dbId)) {
            rightNowLogin.setVisibility(View.VISIBLE);
        } else {
            rightNowLogin.setVisibility(View.INVISIBLE);
        }

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The agreement starts ticked; the submit check refuses to go on while it is unticked.
        iv_agree.setSelected(true);

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Shows the delete icon whenever the phone field has any text and hides it when empty;
            // a valid number is also non-empty, so the first two branches act the same. Every
            // branch sets the code button's text to white.
            @Override
            public void afterTextChanged(Editable s) {
                if (ValidationUtil.isPhoneNum(et_username.getText().toString())) {
                    bt_validate.setTextColor(UIUtils.getColor(R.color.white));
                    img_delete.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(et_username.getText().toString())) {
                    bt_validate.setTextColor(UIUtils.getColor(R.color.white));
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                    bt_validate.setTextColor(UIUtils.getColor(R.color.white));
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hide the soft keyboard when touching outside the input fields
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus is null when nothing has focus; the touch then counts as not handled
            // and false is returned.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.activity_register_button_getValidate, R.id.activity_register_img_delete, R.id.activity_register_imageView_agree, R.id.activity_register_button_register, R.id.activity_register_textView_agreement, R.id.activity_register_textView_goLogin})
    @Override
    public void onClick(View v) {
        // For submit, the checks run in order: phone empty, phone format, password empty, password
        // format, repeat mismatch, agreement unticked. The first one that fails shows its toast
        // and stops. For example, an empty phone with an empty password reports only the phone.
        switch (v.getId()) {
            case R.id.activity_register_button_getValidate:
                hideKeyboard();
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    showToast("请输入手机号！");
                } else {
                    if (!ValidationUtil.isPhoneNum(et_username.getText().toString())) {
                        showToast("手机号格式不正确！");
                    } else {
                        // A code is requested only after the number passes isPhoneNum.
                        sendValidate();
                    }
                }
                break;
            case R.id.activity_register_img_delete:
                // setText("") fires the watcher at once, which hides the icon and sets the text to
                // white. The next two lines then run, so the button ends up gray after a delete.
                et_username.setText("");
                img_delete.setVisibility(View.GONE);
                bt_validate.setTextColor(UIUtils.getColor(R.color.text_gray));
                break;
            case R.id.activity_register_button_register:
                hideKeyboard();
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    showToast("请输入手机号！");
                } else {
                    if (!ValidationUtil.isPhoneNum(et_username.getText().toString())) {
                        showToast("手机号格式不正确！");
                    } else {
                        if (TextUtils.isEmpty(et_password.getText().toString())) {
                            showToast("请输入密码！");
                        } else {
                            if (!ValidationUtil.isPassword(et_password.getText().toString())) {
                                showToast("密码格式不正确！");
                            } else {
                                // Compares the raw strings without trimming, so a trailing space
                                // in only one field counts as a mismatch. Only et_password goes
                                // through isPassword.
                                if (!et_repassword.getText().toString().equals(et_password.getText().toString())){
                                    showToast("两次输入密码不一致");
                                } else {
                                    if (!iv_agree.isSelected()) {
                                        showToast("请先阅读并接受《服务协议及隐私条款》！");
                                    } else {
                                        commit();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.activity_register_imageView_agree:
                // Toggles the tick; its selected state is what the submit check reads.
                iv_agree.setSelected(!iv_agree.isSelected());
                break;
            case R.id.activity_register_textView_agreement:
                startActivity(UserSecretActivity.class);
                break;
            case R.id.activity_register_textView_goLogin:
                finish();
                break;
        }
    }

    private void commit() {
        if (isForgetPwd) {
            // Reset and register pass the same arguments in the same order: phone, password, code
            // text, codeKey, and "1".
            mPresenter.forgetPwd(et_username.getText().toString(), et_password.getText().toString(), et_validate.getText().toString(),codeKey, "1");
        } else {
            goRegister();
        }
    }

    private void sendValidate() {
        mPresenter.getCode(et_username.getText().toString(), "1");
    }

    /**
     * Called by the presenter to enable or disable taps on the code button.
     */
    @Override
    public void clickAble(boolean able) {
        bt_validate.setClickable(able);
    }

    /**
     * Called by the presenter to replace the code button's label.
     */
    @Override
    public void text(String text) {
        bt_validate.setText(text);
    }

    /**
     * Stored here so that a later submit, in either mode, can send the key back with the entered
     * code.
     */
    @Override
    public void bindCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    private void goRegister() {
        mPresenter.register(et_username.getText().toString(), et_password.getText().toString(), et_validate.getText().toString(), codeKey, "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
         // Posting with a delay of 0 runs the status-bar change on a later pass of the main
         // looper, after onResume has returned, not inside it.
         new Handler().postDelayed(new Runnable(){
            public void run() {
                createStatusBarTextIconColorDepth(true);
            }
        }, 0);
    }

    /**
     * Gives the base activity the colour resource for the status bar behind the title bar.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

}
