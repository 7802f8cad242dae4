/*
 * Shows the text passed in the "jsonString" extra under a titled bar and lets the user copy it to
 * the clipboard.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.EaseTitleBar;

public class ScanResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.cope_text)
    Button copeText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        // Must follow setContentView, because binding looks up the three fields' views in the
        // inflated layout.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("扫描结果");
        Intent intent = getIntent();
        String jsonString = intent.getStringExtra("jsonString");
        // If the extra is missing, getStringExtra gives null and the TextView shows empty text.
        resultText.setText(jsonString);
        copeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies what the TextView currently shows, using the text-package
                // ClipboardManager's setText.
                cmb.setText(resultText.getText().toString());
                showToast("已复制到剪切板！");
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
