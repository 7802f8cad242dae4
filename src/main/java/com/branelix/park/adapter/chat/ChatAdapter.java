/*
 * Chat list adapter for BaseQuickAdapter. The view type is chosen per message from whether the
 * sender is ChatActivity.mSenderId, and a mirrored row is built in code for each type. convert
 * shows a time header when there is a gap from the previous message. It then shows progress or
 * failure marks from the send status and reveals only the bubble part that matches both the
 * message type and the body's class. Audio rows register their bubble id as a child click source.
 */
package com.branelix.park.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.activity.ChatActivity;
import com.branelix.park.bean.chatBean.AudioMsgBody;
import com.branelix.park.bean.chatBean.FileMsgBody;
import com.branelix.park.bean.chatBean.ImageMsgBody;
import com.branelix.park.bean.chatBean.Message;
import com.branelix.park.bean.chatBean.MsgSendStatus;
import com.branelix.park.bean.chatBean.MsgType;
import com.branelix.park.bean.chatBean.TextMsgBody;
import com.branelix.park.bean.chatBean.VideoMsgBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表：自己发的（senderId = ChatActivity.mSenderId）靠右，收到的靠左；
 * 按消息类型显示文字/图片/视频封面/语音/文件，并显示发送状态。行视图在代码中创建。
 * 语音气泡注册为子 View 点击（ChatActivity 在其中找 R.id.ivAudio 播放动画）。
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private static final int TYPE_RECEIVE = 0;
    private static final int TYPE_SEND = 1;
    /** 显示时间的最小间隔 */
    private static final long TIME_GAP = 5 * 60 * 1000;
    /** 语音气泡的 id（子 View 点击用） */
    private static final int AUDIO_LAYOUT_ID = View.generateViewId();

    /**
     * Not thread-safe. It is only used from convert on the UI thread.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public ChatAdapter(Context context, List<Message> data) {
        // The layout id 0 is not used, because onCreateDefViewHolder builds every row in code.
        super(0, data);
        this.mContext = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        Message message = getData().get(position);
        // Send and receive rows are separate view types, so a recycled row never has to switch
        // sides.
        return TextUtils.equals(message.getSenderId(), ChatActivity.mSenderId) ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(createRow(parent.getContext(), viewType == TYPE_SEND));
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 10dp at density 1.5 gives 15 px.
     */
    private int dp(Context context, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds a row with a time header on top and a horizontal content line aligned to the end for
     * sent messages and to the start for received ones. Every possible part is created, and
     * convert only toggles visibility. The Row holder is stored in the root's tag.
     */
    private View createRow(Context context, boolean send) {
        Row row = new Row();
        int pad = dp(context, 10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        row.time = new TextView(context);
        row.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.time.setTextColor(0xFF999999);
        row.time.setGravity(Gravity.CENTER);
        row.time.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(row.time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity((send ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Progress and failure marks are only attached for sent rows. On received rows they are
        // created but never shown on screen.
        row.progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        row.fail = new TextView(context);
        row.fail.setText("!");
        row.fail.setTextColor(Color.RED);
        row.fail.setPadding(pad / 2, 0, pad / 2, 0);

        FrameLayout bubble = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(send ? 0xFF9EEA6A : Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        bubble.setBackground(bg);
        bubble.setPadding(pad, pad, pad, pad);

        row.text = new TextView(context);
        row.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.text.setTextColor(0xFF333333);
        // Text bubbles wrap at two thirds of the screen width. A 1080 px screen gives 720 px.
        row.text.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        bubble.addView(row.text);

        int imageSize = dp(context, 120);
        row.image = new ImageView(context);
        row.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images and video covers share one 120dp square view.
        bubble.addView(row.image, new FrameLayout.LayoutParams(imageSize, imageSize));
        row.play = new TextView(context);
        row.play.setText("▶");
        row.play.setTextColor(Color.WHITE);
        row.play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        // Centered play glyph drawn over the video cover inside the same frame.
        bubble.addView(row.play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        row.audio = new LinearLayout(context);
        row.audio.setId(AUDIO_LAYOUT_ID);
        row.audio.setOrientation(LinearLayout.HORIZONTAL);
        row.audio.setGravity(Gravity.CENTER_VERTICAL);
        ImageView ivAudio = new ImageView(context);
        ivAudio.setId(R.id.ivAudio);
        // The audio icon starts on the last frame of the side's animation drawable.
        ivAudio.setBackgroundResource(send ? R.drawable.audio_animation_list_right_3 : R.drawable.audio_animation_list_left_3);
        row.duration = new TextView(context);
        row.duration.setTextColor(0xFF333333);
        row.duration.setPadding(pad / 2, 0, pad / 2, 0);
        // Sent rows put the duration before the icon and received rows after it, so the icon is
        // always at the outer edge.
        if (send) {
            row.audio.addView(row.duration);
            row.audio.addView(ivAudio, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
        } else {
            row.audio.addView(ivAudio, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
            row.audio.addView(row.duration);
        }
        bubble.addView(row.audio);

        if (send) {
            content.addView(row.progress);
            content.addView(row.fail);
            content.addView(bubble);
        } else {
            content.addView(bubble);
        }
        // convert reads the holder back from this tag.
        root.setTag(row);
        return root;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        Row row = (Row) helper.itemView.getTag();
        // Found by searching the data list, so a message not in the list gives -1 and is treated
        // as the first message.
        int position = getData().indexOf(item);
        long previous = position > 0 ? getData().get(position - 1).getSentTime() : 0;
        // The first message always shows a header. Otherwise the gap decides: if the previous
        // message was at 10:00:00 and this one at 10:06:00, the gap is 360000 ms, which exceeds
        // 300000, so the time is shown.
        if (position <= 0 || item.getSentTime() - previous > TIME_GAP) {
            row.time.setVisibility(View.VISIBLE);
            row.time.setText(timeFormat.format(new Date(item.getSentTime())));
        } else {
            row.time.setVisibility(View.GONE);
        }

        // Each status sets both marks, so a message that leaves SENDING hides the spinner.
        row.progress.setVisibility(item.getSentStatus() == MsgSendStatus.SENDING ? View.VISIBLE : View.GONE);
        row.fail.setVisibility(item.getSentStatus() == MsgSendStatus.FAILED ? View.VISIBLE : View.GONE);

        // All content parts are hidden first because the row may be recycled from another message
        // type. A type whose body class does not match leaves the bubble empty.
        row.text.setVisibility(View.GONE);
        row.image.setVisibility(View.GONE);
        row.play.setVisibility(View.GONE);
        row.audio.setVisibility(View.GONE);

        MsgType type = item.getMsgType();
        if (type == MsgType.TEXT && item.getBody() instanceof TextMsgBody) {
            row.text.setVisibility(View.VISIBLE);
            row.text.setText(((TextMsgBody) item.getBody()).getMessage());
        } else if (type == MsgType.IMAGE && item.getBody() instanceof ImageMsgBody) {
            row.image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(((ImageMsgBody) item.getBody()).getThumbUrl()).into(row.image);
        } else if (type == MsgType.VIDEO && item.getBody() instanceof VideoMsgBody) {
            // extra 是视频封面图地址
            row.image.setVisibility(View.VISIBLE);
            row.play.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(((VideoMsgBody) item.getBody()).getExtra()).into(row.image);
        } else if (type == MsgType.AUDIO && item.getBody() instanceof AudioMsgBody) {
            row.audio.setVisibility(View.VISIBLE);
            row.duration.setText(((AudioMsgBody) item.getBody()).getDuration() + "\"");
            // Registering here makes taps on the audio bubble reach the adapter's child-click
            // listener.
            helper.addOnClickListener(AUDIO_LAYOUT_ID);
        } else if (type == MsgType.FILE && item.getBody() instanceof FileMsgBody) {
            FileMsgBody file = (FileMsgBody) item.getBody();
            row.text.setVisibility(View.VISIBLE);
            // Files are shown as text: the name, then the size on a second line.
            row.text.setText(file.getDisplayName() + "\n" + formatSize(file.getSize()));
        }
    }

    /**
     * Uses binary units with one decimal place, rounded by String.format. Examples: 500 → "500B",
     * 1536 → "1.5KB", 1048576 → "1.0MB".
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f);
    }

    /**
     * Holds direct references to the parts of a row so convert never needs findViewById.
     */
    private static class Row {
        TextView time;
        ProgressBar progress;
        TextView fail;
        TextView text;
        ImageView image;
        TextView play;
        LinearLayout audio;
        TextView duration;
    }
}
