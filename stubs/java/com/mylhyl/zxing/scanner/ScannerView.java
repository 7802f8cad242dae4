/**
 * Stand-in for the unserved zxing-scanner library's camera view: no camera is driven here. It draws the scan frame
 * and hint text and reports to the OnScannerCompletionListener only when a result is handed to handleDecode.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class ScannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScannerCompletionListener listener;
    private String drawText;
    private boolean drawTextBelow = true;
    private int drawTextColor = Color.WHITE;
    private int laserFrameTopMargin;
    private boolean hideLaserFrame;
    private boolean scanFullScreen;
    private boolean lightOn;
    private boolean previewing;
    private int mediaResId;
    private int laserLineResId;
    private int laserMoveSpeed;
    private String scanMode;
    private boolean showResThumbnail;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored. No sound plays on a decode here, whereas the library plays this raw resource as
     * its beep after a successful scan.
     */
    public ScannerView setMediaResId(int rawRes) {
        this.mediaResId = rawRes;
        return this;
    }

    public ScannerView setDrawText(String text, boolean below) {
        this.drawText = text;
        this.drawTextBelow = below;
        invalidate();
        return this;
    }

    public ScannerView setDrawTextColor(int color) {
        this.drawTextColor = color;
        invalidate();
        return this;
    }

    public ScannerView setScanMode(String scanMode) {
        this.scanMode = scanMode;
        return this;
    }

    public ScannerView isShowResThumbnail(boolean show) {
        this.showResThumbnail = show;
        return this;
    }

    public ScannerView isScanFullScreen(boolean fullScreen) {
        this.scanFullScreen = fullScreen;
        invalidate();
        return this;
    }

    public ScannerView isHideLaserFrame(boolean hide) {
        this.hideLaserFrame = hide;
        invalidate();
        return this;
    }

    /**
     * Stored only. The frame is drawn as a still green rectangle, whereas the library animates
     * this laser line at the speed set by setLaserMoveSpeed.
     */
    public ScannerView setLaserLineResId(int resId) {
        this.laserLineResId = resId;
        return this;
    }

    public ScannerView setLaserMoveSpeed(int speed) {
        this.laserMoveSpeed = speed;
        return this;
    }

    public ScannerView setLaserFrameTopMargin(int px) {
        this.laserFrameTopMargin = px;
        invalidate();
        return this;
    }

    /** Torch state only: there is no camera behind this stand-in. */
    public void toggleLight(boolean on) {
        this.lightOn = on;
    }

    /**
     * Only marks previewing, whereas the library opens the camera and starts its preview here.
     */
    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void restartPreviewAfterDelay(long delayMS) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                previewing = true;
            }
        }, delayMS);
    }

    /** A decoded frame: reported on the main thread to the listener, as the camera decoder would. */
    public void handleDecode(final Result rawResult, final Bitmap barcode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                previewing = false;
                if (listener != null) {
                    listener.onScannerCompletion(rawResult, rawResult == null ? null : ResultParser.parseResult(rawResult), barcode);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        int side = scanFullScreen ? Math.min(w, h) : (int) (Math.min(w, h) * 0.65f);
        int left = (w - side) / 2;
        int top = (h - side) / 2 - laserFrameTopMargin;
        if (top < 0) {
            top = 0;
        }
        if (!hideLaserFrame) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.GREEN);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
        if (drawText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(drawTextColor);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = drawTextBelow ? top + side + 30 * density : top - 16 * density;
            canvas.drawText(drawText, w / 2f, y, paint);
        }
    }
}
