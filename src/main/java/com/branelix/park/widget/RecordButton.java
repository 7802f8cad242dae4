/*
 * Turns a press-and-hold gesture into an AAC audio file. ACTION_DOWN starts a MediaRecorder and
 * shows a hint dialog. Moving more than 50 dp above the button flips a canceling flag that the
 * hint reflects. ACTION_UP stops the recorder, then either deletes the file or passes its path and
 * whole seconds to the listener; ACTION_CANCEL always discards. The recorder, path, start time and
 * flag are fields shared by startRecord and finishRecord, and finishRecord does nothing but reset
 * the UI when no recorder was started.
 */
package com.branelix.park.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * 按住说话按钮：按下开始用 MediaRecorder 录音，松开结束并把文件路径和时长（秒）交给监听；
 * 上滑取消，不足 1 秒的录音丢弃。
 */
public class RecordButton extends AppCompatButton {

    /**
     * Converted to pixels per screen density on each move event, so on a 3x screen the cancel line
     * sits 150 px above the button's top edge.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    public interface OnFinishedRecordListener {
        /**
         * Called only for recordings that stopped cleanly, were not canceled and lasted at least
         * one second; time is whole seconds, rounded down.
         */
        void onFinishedRecord(String audioPath, int time);
    }

    private OnFinishedRecordListener finishedListener;
    /**
     * Non-null only between a successful start and the following finish or start failure;
     * finishRecord treats null as nothing to stop.
     */
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    /**
     * True while the finger is above the cancel line; reset at the start of each press.
     */
    private boolean canceling;
    private Dialog recordDialog;
    private TextView dialogText;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the button, so a negative value means the finger is above
                // its top edge.
                boolean cancel = event.getY() < -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        CANCEL_DISTANCE_DP, getResources().getDisplayMetrics());
                // The hint is refreshed only when the flag actually flips, not on every move
                // event.
                if (cancel != canceling) {
                    canceling = cancel;
                    updateHint();
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                finishRecord(canceling);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A gesture taken away by the system discards the recording whatever the finger
                // position.
                finishRecord(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Prefers the app's external music folder and falls back to the internal cache directory when
     * getExternalFilesDir returns null.
     */
    private File recordDir() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void startRecord() {
        canceling = false;
        filePath = new File(recordDir(), System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            filePath = null;
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Timing begins only after start() succeeds, so setup time is not counted in the reported
        // length.
        startTime = System.currentTimeMillis();
        setText("松开 结束");
        showDialog();
    }

    private void finishRecord(boolean cancel) {
        setText("按住 说话");
        dismissDialog();
        if (recorder == null) {
            return;
        }
        // MediaRecorder.stop throws a RuntimeException when no valid data was captured; such a
        // file is then treated as unusable and deleted.
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        // Integer division truncates: 999 ms gives 0 and is rejected below, 2700 ms gives 2.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        File file = new File(filePath);
        // Canceled or failed recordings are deleted silently, without the too-short toast.
        if (cancel || !stopped) {
            file.delete();
            return;
        }
        if (seconds < 1) {
            file.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (finishedListener != null) {
            finishedListener.onFinishedRecord(filePath, seconds);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * The dialog and its text view are built on the first press and reused afterwards; updateHint
     * then sets the text for the current flag.
     */
    private void showDialog() {
        if (recordDialog == null) {
            recordDialog = new Dialog(getContext());
            recordDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialogText = new TextView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            dialogText.setPadding(pad, pad, pad, pad);
            dialogText.setGravity(Gravity.CENTER);
            dialogText.setTextColor(Color.WHITE);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 3f);
            dialogText.setBackground(bg);
            recordDialog.setContentView(dialogText);
            if (recordDialog.getWindow() != null) {
                recordDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
            recordDialog.setCancelable(false);
        }
        updateHint();
        recordDialog.show();
    }

    /**
     * Does nothing until showDialog has created the text view.
     */
    private void updateHint() {
        if (dialogText != null) {
            dialogText.setText(canceling ? "松开手指，取消发送" : "手指上滑，取消发送");
        }
    }

    private void dismissDialog() {
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
    }
}
