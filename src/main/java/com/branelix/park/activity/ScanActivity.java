/*
 * Runs a QR-code camera scanner and routes the decoded text according to the "type" extra from the
 * starting intent. onCreate configures ScannerView and wires its completion callback, the back
 * button and the flashlight toggle. For type "scan", a live result opens ParkinglockInfoActivity.
 * onActivityResult decodes an image URI returned with result code 23 and handles the "addDevice"
 * and "fragment" types: it either returns an IMEI string to the caller or opens an http link.
 * mLastResult holds the latest live scan and is cleared on resume and whenever preview is
 * restarted through the private helper.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.event.SubscribeSuccessEvent;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.dialog.DialogUtil;

import org.greenrobot.eventbus.Subscribe;

public class ScanActivity extends BaseActivity {
    private ImageView left;
    private TextView tv, photo;
    private ScannerView mScannerView;
    /**
     * Mirrors the flashlight state: false at start means off, so the first tap on tv turns the
     * light on.
     */
    private boolean flag;
    /**
     * Last raw result from the live scanner; it is null after resetStatusView, and onDestroy
     * restarts preview only when it is non-null.
     */
    private Result mLastResult;
    /**
     * Read once in onCreate and compared with equals in both result callbacks, so the starting
     * intent is expected to carry this extra.
     */
    private String type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        type = getIntent().getStringExtra("type");
        left = (ImageView) findViewById(R.id.left_back_img);//返回键
        tv = (TextView) findViewById(R.id.toggle);
        mScannerView = (ScannerView) findViewById(R.id.scanner_view);
        photo = (TextView) findViewById(R.id.from_photo);//相册

        mScannerView.setMediaResId(R.raw.beep);
        mScannerView.setDrawText("将二维码放入框内", true);
        mScannerView.setDrawTextColor(Color.WHITE);
        mScannerView.setScanMode("QR_CODE");
        mScannerView.isShowResThumbnail(false);
        mScannerView.isScanFullScreen(false);
        mScannerView.isHideLaserFrame(false);
        //扫描线图片
        mScannerView.setLaserLineResId(R.drawable.qrcode_scan_line);
        mScannerView.setLaserMoveSpeed(4);
        // dp2px(40) turns 40 dp into pixels, so the frame's top margin scales with screen density.
        mScannerView.setLaserFrameTopMargin(UIUtils.dp2px(40));
        //扫描监听事件
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult
                    parsedResult, Bitmap resultBitmap) {
                // Stored first so the lifecycle methods can tell that a scan has arrived since the
                // last reset.
                mLastResult = rawResult;
                //恢复延时使用
                mScannerView.restartPreviewAfterDelay(3000);
                // A null result means nothing was decoded; the dialog has one confirm button and
                // no listener, so it only informs the user.
                if (rawResult == null) {
                    DialogUtil.showCustomDialog(ScanActivity.this, "未识别出二维码", "确认", null, null);
                } else {
                    // Only the "scan" type acts on a live result; any other type ignores the
                    // decoded text here.
                    if (type.equals("scan")) {
                        final String scan = rawResult.getText().toString().trim();
                        if (scan.contains("http")) {
                            if (scan.contains("shopId")) {
                            }
                        }
                        // The trimmed text is handed to ParkinglockInfoActivity as its argument.
                        ParkinglockInfoActivity.startUI(ScanActivity.this,scan);
                        // Registers a static callback on ParkinglockInfoActivity so that, when it
                        // calls carseatNohaveListen, this scanner screen is finished too.
                        ParkinglockInfoActivity.setCarseatNohaveListener(new ParkinglockInfoActivity.CarseatNohaveListener() {
                            @Override
                            public void carseatNohaveListen() {
                                ScanActivity.this.finish();
                            }
                        });
                    }
                }
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanActivity.this.finish();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv's selected state is kept equal to the light state, so the button shows
                // whether the flash is on.
                if (!flag) {
                    mScannerView.toggleLight(true);
                    tv.setSelected(true);

                } else {
                    mScannerView.toggleLight(false);
                    tv.setSelected(false);
                }
                // Flipped after the branch so the next tap takes the other path.
                flag = !flag;
            }
        });
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 23 is handled; data carries the image location as the string extra
        // "uri", which QRDecode decodes and delivers to the listener below.
        if (resultCode == 23) {
            if (null != data) {
                QRDecode.decodeQR(data.getExtras().getString("uri"), new OnScannerCompletionListener() {
                    @Override
                    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap resultBitmap) {
                        if (rawResult == null) {
                            DialogUtil.showCustomDialog(ScanActivity.this, "未识别出二维码", "确认", null, null);
                        } else {
                            // The IMEI check runs first, so text that contains both "IMEI" and
                            // "http" is returned to the caller instead of being opened.
                            if (type.equals("addDevice")) {
                                String scan = rawResult.getText().toString().trim();
                                if (scan.contains("IMEI")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("result", scan);
                                    // The caller receives the scanned text under result code 321
                                    // in the "result" extra; finishing returns control to it.
                                    setResult(321, intent);
                                    ScanActivity.this.finish();
                                } else if (scan.contains("http")) {
                                    // Other text containing "http" is opened with ACTION_VIEW by
                                    // whichever app handles the URI, and the scanner stays open.
                                    Uri uri = Uri.parse(scan);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            } else if (type.equals("fragment")) {
                                String scan = rawResult.getText().toString().trim();
                                if (!scan.contains("payeeId")) {
                                    if (scan.contains("http")) {
                                        Uri uri = Uri.parse(scan);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Reverses the string and keeps the characters at even indexes of the reversed copy. For
     * example, "abcdef" reverses to "fedcba"; with length 6 the loop runs i = 0..2 and reads
     * indexes 0, 2 and 4, giving "fdb". With odd length, "abcde" reverses to "edcba", and 5/2 = 2
     * reads only indexes 0 and 2, giving "ec", so the last reversed character is dropped. The
     * result is trimmed.
     */
    private String getString(String string) {
        //先反转字符串
        String result = new StringBuffer(string).reverse().toString();
        //反转之后奇位是原来偶位 偶位为原来的奇位 只要奇位取值就可以了（偶数index）
        int length = result.length();
        StringBuilder readString = new StringBuilder();
        for (int i = 0; i < (length / 2); i++) {
            char single = result.charAt(2 * i);
            readString.append(single);
        }
        return readString.toString().trim();
    }

    @Override
    public void onResume() {
        // The scanner view resumes before super, and mLastResult is cleared so a resumed screen
        // starts without a pending result.
        mScannerView.onResume();
        resetStatusView();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only when a scan has arrived since the last reset does this restart preview with no
        // delay and clear mLastResult.
        if (mLastResult != null) {
            restartPreviewAfterDelay(0L);
        }
    }

    /**
     * Pairs a preview restart with clearing mLastResult, so the two stay in step.
     */
    private void restartPreviewAfterDelay(long delayMS) {
        mScannerView.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }

    private void resetStatusView() {
        mLastResult = null;
    }
    /**
     * Runs when a SubscribeSuccessEvent is posted on EventBus while this activity is registered as
     * a subscriber, and closes the scanner.
     */
    @Subscribe
    public void subscribeSuccess(SubscribeSuccessEvent event){
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.text_black_121212;
    }
}
