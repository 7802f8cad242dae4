/*
 * Lets the user edit one text value, passed in as the "title" and "content" extras, and send it
 * back. Only the title "姓名" changes anything: input is capped at 5 characters, and Save returns
 * the text under "content" with result code 10000. For any other title the field has no length
 * filter, and Save only hides the keyboard.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.EaseTitleBar;

/**
 * 重命名页面
 */
public class MyRenameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_rename_case_editText)
    EditText et_content;
    private String title;//页面标题
    private String content;//具体内容

    // 设置最大长度
    private int length = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rename);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");

        titleBar.setTitle(title == null ? "" : title);
        titleBar.leftBack(this);
        titleBar.setRightText("保存");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Blank or whitespace-only input never returns a result; a toast is shown only in
                // the name case.
                if("".equals(et_content.getText().toString().trim())){
                    if("姓名".equals(title)){
                        showToast("姓名不能为空！");
                    }
                    return;
                }
                if ("姓名".equals(title)) {
                    Intent intent = new Intent();
                    // The untrimmed text is returned, so leading and trailing spaces are kept.
                    intent.putExtra("content", et_content.getText().toString());
                    setResult(10000, intent);
                    MyRenameActivity.this.finish();
                }
            }
        });

        et_content.setText(content == null ? "" : content);
        // Puts the cursor after the prefilled text.
        et_content.setSelection(et_content.length());
        // 如果是姓名 限制长度为5
        if ("姓名".equals(title)) {
            length = 5;
            et_content.setInputType(InputType.TYPE_CLASS_TEXT);
            et_content.setHint("请输入姓名");
            // Set after setText above, so it applies to edits made from here on.
            et_content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(length)
            });
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {

    }

}
