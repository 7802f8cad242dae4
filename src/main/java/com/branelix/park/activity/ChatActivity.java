/*
 * Runs a one-to-one chat screen: messages go out as JSON over a websocket, and the list is filled
 * only from socket messages plus locally added file messages. Text is sent straight away. Images
 * and audio are first posted to an upload endpoint, and the returned file name, prefixed with
 * BaseBackUrl, becomes the message url. Video is sent in two stages: a grabbed frame is uploaded,
 * then the video itself, and the frame URL travels in messageDesc. Incoming text is parsed into
 * Message items, each chatContent becomes a MessageBean, and its messageType picks the body. The
 * socket manager is created in onCreate, reconnected in onResume and stopped in onDestroy.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.park.R;
import com.branelix.park.adapter.chat.ChatAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.chatBean.AudioMsgBody;
import com.branelix.park.bean.chatBean.FileMsgBody;
import com.branelix.park.bean.chatBean.ImageMsgBody;
import com.branelix.park.bean.chatBean.Message;
import com.branelix.park.bean.chatBean.MessageBean;
import com.branelix.park.bean.chatBean.MsgSendStatus;
import com.branelix.park.bean.chatBean.MsgType;
import com.branelix.park.bean.chatBean.TextMsgBody;
import com.branelix.park.bean.chatBean.VideoMsgBody;
import com.branelix.park.photo.activity.PhotoActivity;
import com.branelix.park.utils.ChatUiHelper;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.FileUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.MediaManager;
import com.branelix.park.utils.PictureFileUtil;
import com.branelix.park.utils.WebSocketManager;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.RecordButton;
import com.branelix.park.widget.StateButton;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONObject;

/**
 * 聊天界面
 */

public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    /**
     * Hold-to-record button; its finish callback, set in initChatUi, starts the audio upload.
     */
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;//音频切换
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * Backing list for the RecyclerView. Items are appended from onMessage and sendFileMessage,
     * and updateMsg finds them again by uuid.
     */
    private ChatAdapter mAdapter;
    /**
     * Icon of the audio message that is currently playing, or null when nothing plays; the
     * child-click handler uses it as a play/stop toggle.
     */
    private ImageView ivAudio;
    private ArrayList<String> bannerList;//图片预览用到

    /**
     * Static, so every instance shares it; onMessage compares it with each incoming userId to
     * decide which side a message is drawn on.
     */
    public static String mSenderId = "5";//自己的id
    public static String mTargetId = "4";//聊天对象的Id

    /**
     * Created in onCreate and set to null in onDestroy; the send paths assume it is still set when
     * they run.
     */
    private WsManager wsManager;
    /**
     * Request codes that onActivityResult switches on to pick the send path for the picker result.
     */
    public static final int REQUEST_CODE_IMAGE = 0;//图片选取
    public static final int REQUEST_CODE_VEDIO = 1111;//视频选取
    public static final int REQUEST_CODE_FILE = 2222;//文档选取
    /**
     * Prefix joined to the fileName returned by the upload server to form the URL placed in
     * outgoing messages.
     */
    public static final String BaseBackUrl = BaseContent.chatFileBaseUrl;


    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must run before any bound view is touched, including titleBar just below and the views
        // used in initContent.
        ButterKnife.bind(this);

        titleBar.leftBack(this);
        titleBar.setTitle("聊天");

        // The listener is attached before startConnect so that events from the very first
        // connection attempt reach wsStatusListener.
        wsManager = WebSocketManager.initWsManager(this,mSenderId,mTargetId,"4");
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();

        initContent();

        // Created after initContent, which is fine because the item-click listener only reads it
        // when a tap happens later.
        bannerList = new ArrayList<>();//图片预览用到
    }

    protected void initContent() {
        // The adapter starts empty; no history is loaded, so the list grows only as messages
        // arrive or files are sent.
        mAdapter = new ChatAdapter(ChatActivity.this, new ArrayList<Message>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        mRvChat.setLayoutManager(linearLayoutManager);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();

        // Image taps open PhotoActivity with a one-entry URL list at index 0; video taps open
        // VideoDetailActivity with the remote video URL. Other types do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItem(position).getMsgType() == MsgType.IMAGE) {
                    // Cleared on every tap so the preview only ever shows the single tapped image.
                    bannerList.clear();
                    ImageMsgBody imgBody = (ImageMsgBody) mAdapter.getItem(position).getBody();
                    bannerList.add(imgBody.getThumbUrl());
                    Intent intent = new Intent(ChatActivity.this, PhotoActivity.class);
                    intent.putExtra("ID", 0);
                    intent.putExtra("isHide", true);
                    intent.putStringArrayListExtra("drr", bannerList);
                    startActivity(intent);

                }else if (mAdapter.getItem(position).getMsgType() == MsgType.VIDEO) {
                    Intent intent = new Intent(ChatActivity.this, VideoDetailActivity.class);
                    VideoMsgBody videoMsgBody = (VideoMsgBody) mAdapter.getItem(position).getBody();
                    intent.putExtra("videoUrl", videoMsgBody.getRemoteUrl());
                    startActivity(intent);
                }
            }
        });

        //主要是单击声音消息-进行播放的
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Decides whether the right-hand (own) or left-hand (other side) animation
                // drawables are used for this item.
                final boolean isSend = mAdapter.getItem(position).getSenderId().equals(mSenderId);
                // If an audio message is already playing, any audio tap stops it and puts the icon
                // back on its still frame, without starting the tapped message.
                if (ivAudio != null) {
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();
                } else {
                    // Looks up the icon inside the clicked child view so that the animation runs
                    // on the row that was tapped.
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);
                    // Stops any earlier player state before the new sound starts.
                    MediaManager.reset();
                    //在播放录音的时候播放动画
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    // The cast holds only because the drawable set just above is an animation
                    // list; a still image here would throw ClassCastException.
                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                    animation.start();
                    // Plays from AudioMsgBody.getLocalPath; for messages built in onMessage this
                    // holds the url from the MessageBean, so it may be a remote address rather
                    // than a file.
                    MediaManager.playSound(ChatActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            //结束时重置背景
                            if (ivAudio != null) {
                                // Resetting the icon and clearing ivAudio on completion lets the
                                // next tap start playback instead of taking the stop branch.
                                if (isSend) {
                                    ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                                } else {
                                    ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                                }
                                ivAudio = null;
                            }
                            //释放资源
                            MediaManager.release();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // No older messages are fetched; the pull gesture only shows the spinner and hides it at
        // once.
        mSwipeRefresh.setRefreshing(false);
    }

    private void initChatUi() {
        // ChatUiHelper is handed every input view so that it can switch between keyboard, emoji
        // panel, add panel and voice button.
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
        //底部布局弹出,聊天内容上滚
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom edge moves up when the keyboard or a bottom panel opens; for
                // example, bottom going from 1800 to 1100 triggers a scroll to the newest message.
                if (bottom < oldBottom) {
                    // Posted so the scroll runs after the new layout has settled rather than
                    // against the old height.
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guards the empty list, where getItemCount() - 1 would be -1.
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // Any touch on the list collapses the panels and keyboard. Returning false leaves the
        // event to the RecyclerView, so scrolling still works.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.drawable.ic_emoji);
                return false;
            }
        });
        //语音录音事件
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                // The recorder reports a path and a duration; the file is checked before upload so
                // that a failed recording only shows a toast.
                File file = new File(audioPath);
                if (file.exists()) {
                    sendAudioMessage(audioPath, time);
                } else {
                    showToast("音频文件不存在!");
                }
            }
        });
    }

    @OnClick({R.id.btn_send, R.id.rlFile, R.id.rlPhoto, R.id.rlVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send://发送文本消息
                // Sends first, then clears the field, because sendTextMsg receives the text as a
                // value.
                sendTextMsg(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
            case R.id.rlFile:
                PictureFileUtil.openFile(this,REQUEST_CODE_FILE);
                break;
            case R.id.rlPhoto:
                PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlVideo:
                PictureFileUtil.openGalleryVideo(this, REQUEST_CODE_VEDIO);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // Each selected picture is sent on its own, with a separate upload and socket
                    // message.
                    List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPic) {
                        sendImageMessage(media);

                    }
                    break;

                case REQUEST_CODE_VEDIO:
                    List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                    // Each picked video runs the full frame-then-video upload chain by itself.
                    for (LocalMedia media : selectListVideo) {
                        sendVedioMessage(media);
                    }
                    break;

                case REQUEST_CODE_FILE:
                    // The file picker returns a single path under the "result_file_path" extra.
                    String filePath = data.getStringExtra("result_file_path");
                    sendFileMessage(mSenderId, mTargetId, filePath);
                    break;
            }
        }
    }

    /**
     * 单击发送文本消息的时候-在这里组装数据进行上传
     * @param content
     */
    private void sendTextMsg(String content) {
        // Builds the JSON fields the socket side expects: messageType 1 marks text, and the text
        // is put into both url and messageDesc. onMessage reads text back from url. Nothing is
        // added to mAdapter here; the list only grows from onMessage.
        HashMap<String,Object> params = new HashMap<>();
        // 1 matches the text branch in onMessage; the upload callbacks use 2 for images, 3 for
        // video and 4 for audio.
        params.put("messageType",1);
        params.put("userId",1);
        params.put("productId",0);
        params.put("orderId",0);
        params.put("voiceTime",0);
        params.put("width",0);
        params.put("height",0);
        params.put("url",content);
        params.put("messageDesc",content);
        String param = FastJsonUtils.toJSONString(params);
        wsManager.sendMessage(param);
    }

    /**
     * 单击发送图片消息的时候-在这里组装数据进行上传
     *
     * @param media
     */
    private void sendImageMessage(LocalMedia media) {
        // The compressed copy's path is the one uploaded for an image.
        String compressPath = media.getCompressPath();
        String originalPath = compressPath;
        // The name is everything after the last slash: "/sdcard/DCIM/a.jpg" gives "a.jpg". A path
        // with no slash gives lastIndexOf -1, so the whole string is kept.
        String fileName = originalPath.substring(originalPath.lastIndexOf("/") + 1);
        upLoadFile("MessageTypePicture", originalPath, fileName, 0);
    }

    /**
     * 单击发送视频消息的时候-在这里组装数据进行上传
     *
     * @param media
     */
    private void sendVedioMessage(LocalMedia media) {
        String originalPath = media.getPath();
        //获取视频的一帧图片
        MediaMetadataRetriever media1 = new MediaMetadataRetriever();
        // getFrameAtTime() with no time argument returns a representative frame that serves as the
        // video's preview image.
        media1.setDataSource(originalPath);
        Bitmap bitmap = media1.getFrameAtTime();
        //保存图片
        String picName = System.currentTimeMillis() + ".jpg";
        String savePath = Environment.getExternalStorageDirectory() + "/" + picName;
        File file = new File(savePath);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 90 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //先上传图片，返回路径再拼接成对应消息体上传视频
        String fileName = savePath.substring(savePath.lastIndexOf("/") + 1);
        // The frame is uploaded first, and the video path is carried along so that the frame's
        // success callback can start the video upload.
        upLoadVideoImg("MessageTypeVideoImg", savePath, fileName, originalPath);
    }

    /**
     * 发送文件消息
     *
     * @param sendId   发送者ID
     * @param targetId 发给谁的id
     */
    private void sendFileMessage(String sendId, String targetId, String filePath) {
        // File messages are never sent over the socket. The item is added locally in SENDING
        // state, and updateMsg flips it to SENT after two seconds.
        Message sentMessage = getBaseSendMessage(MsgType.FILE);
        FileMsgBody fileBody = new FileMsgBody();
        fileBody.setLocalPath(filePath);
        fileBody.setDisplayName(FileUtils.getFileName(filePath));
        fileBody.setSize(FileUtils.getFileLength(filePath));
        sentMessage.setBody(fileBody);
        mAdapter.addData(sentMessage);
        updateMsg(sentMessage);
    }

    /**
     * 单击发送声音消息的时候-在这里组装数据进行上传
     *
     * @param filePath 文件路径
     * @param time     声音时长
     */
    private void sendAudioMessage(String filePath, int time) {
        // The recorded duration travels on as voiceTime in the socket message built by upLoadFile.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        upLoadFile("MessageTypeAudio", filePath, fileName, time);
    }

    /**
     * 构建一个基本的发送的消息对象
     *
     * @param type 消息类型
     * @return 消息对象
     */
    private Message getBaseSendMessage(MsgType type) {
        Message message = new Message();
        // The random uuid is the only key updateMsg uses to find this item in the adapter again.
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mSenderId);//自己的Id
        message.setTargetId(mTargetId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    /**
     * 构建一个基本的接收的消息对象
     *
     * @param type 消息类型
     * @return 消息对象
     */
    private Message getBaseReceiveMessage(MsgType type) {
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        // Sender and target are swapped compared with getBaseSendMessage, so the adapter draws the
        // message on the other person's side.
        message.setSenderId(mTargetId);//聊天对象的Id
        message.setTargetId(mSenderId);
        message.setSentTime(System.currentTimeMillis());
        // Starts as SENDING like an outgoing message; every caller in onMessage overwrites it with
        // SENT.
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    private void updateMsg(final Message sentMessage) {
        // Jumps straight to the newest item, the one just added.
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        // The Handler is tied to the looper of the calling thread, so the update runs on the UI
        // thread when called from a click or activity result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sentMessage.setSentStatus(MsgSendStatus.SENT);
                int position2 = 0;
                // Scans the whole list for the matching uuid. If none matches, position2 stays 0
                // and row 0 is the one refreshed.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Message message = mAdapter.getData().get(i);
                    if (sentMessage.getUuid().equals(message.getUuid())) {
                        position2 = i;
                    }
                }
                mAdapter.notifyItemChanged(position2);
            }
        }, 2000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects whenever the screen comes back without a live connection, for example after
        // the socket dropped while the screen was in the background.
        if (!wsManager.isWsConnected()) {
            wsManager.startConnect();
        }
    }

    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.e("=========", "收到的信息" + text);
            // The socket payload is parsed as a JSON array of Message; a null or empty result
            // skips the whole frame.
            List<Message> messageList = FastJsonUtils.getObjectsList(text, Message.class);
            if (messageList != null && messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    String chatContent = messageList.get(i).getChatContent();
                    String userId = messageList.get(i).getUserId();
                    // Removes every backslash so that escaped JSON such as {\"messageType\":1}
                    // turns into {"messageType":1} before it is parsed.
                    chatContent = chatContent.replace("\\", "");
                    if (!TextUtils.isEmpty(chatContent)) {
                        MessageBean messageBean = FastJsonUtils.parseObject(chatContent, MessageBean.class);
                        if (messageBean.getMessageType() == 1) {//文本
                            Message message;
                            // A matching userId turns an echo of one's own message into a
                            // right-side item; any other id is drawn on the left.
                            if (TextUtils.equals(mSenderId, userId)) {
                                message = getBaseSendMessage(MsgType.TEXT);
                                LogUtils.e("=======", "我发的");
                            } else {
                                message = getBaseReceiveMessage(MsgType.TEXT);
                                LogUtils.e("=======", "它发的");

                            }
                            // Messages that came from the socket are shown as delivered, so the
                            // SENDING status set by the builders is replaced.
                            message.setSentStatus(MsgSendStatus.SENT);
                            TextMsgBody textMsgBody = new TextMsgBody();
                            // Text lives in the url field, matching how sendTextMsg fills it.
                            textMsgBody.setMessage(messageBean.getUrl());
                            message.setBody(textMsgBody);
                            mAdapter.addData(message);
                            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

                        } else if (messageBean.getMessageType() == 2) {//图片
                            Message message;
                            if (TextUtils.equals(mSenderId, userId)) {
                                message = getBaseSendMessage(MsgType.IMAGE);

                            } else {
                                message = getBaseReceiveMessage(MsgType.IMAGE);

                            }
                            message.setSentStatus(MsgSendStatus.SENT);
                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                            // The uploaded image URL is used directly as the thumbnail address.
                            imageMsgBody.setThumbUrl(messageBean.getUrl());
                            message.setBody(imageMsgBody);
                            mAdapter.addData(message);
                            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

                        } else if (messageBean.getMessageType() == 3) {//视频
                            Message message;
                            if (TextUtils.equals(mSenderId, userId)) {
                                message = getBaseSendMessage(MsgType.VIDEO);
                            } else {
                                message = getBaseReceiveMessage(MsgType.VIDEO);
                            }
                            message.setSentStatus(MsgSendStatus.SENT);
                            VideoMsgBody videoMsgBody = new VideoMsgBody();
                            // For video, messageDesc holds the uploaded frame URL, set in
                            // upLoadVideoFile, and is kept as the body's extra.
                            videoMsgBody.setExtra(messageBean.getMessageDesc());
                            videoMsgBody.setRemoteUrl(messageBean.getUrl());
                            message.setBody(videoMsgBody);
                            mAdapter.addData(message);
                            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

                        } else if (messageBean.getMessageType() == 4) {//语音
                            Message message;
                            if (TextUtils.equals(mSenderId, userId)) {
                                message = getBaseSendMessage(MsgType.AUDIO);
                            } else {
                                message = getBaseReceiveMessage(MsgType.AUDIO);
                            }
                            message.setSentStatus(MsgSendStatus.SENT);
                            AudioMsgBody audioMsgBody = new AudioMsgBody();
                            // The audio URL is stored as the local path, which the child-click
                            // handler later passes to MediaManager.playSound.
                            audioMsgBody.setLocalPath(messageBean.getUrl());
                            audioMsgBody.setDuration(messageBean.getVoiceTime());
                            message.setBody(audioMsgBody);
                            mAdapter.addData(message);
                            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                        } else if (messageBean.getMessageType() == 5) {//商品
                        } else if (messageBean.getMessageType() == 6) {
                        } else if (messageBean.getMessageType() == 7) {
                        } else if (messageBean.getMessageType() == 8) {
                        } else if (messageBean.getMessageType() == 9) {
                        } else if (messageBean.getMessageType() == 10) {
                        }
                    }
                }
            }
        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
        }
    };


    @Override
    protected void onDestroy() {
        // Stops the socket and drops the reference before the activity is torn down, so no further
        // listener callbacks use it.
        if (null != wsManager) {
            wsManager.stopConnect();
            wsManager = null;
        }
        super.onDestroy();
        // Clears the picture picker's cache directory, which holds files such as the compressed
        // copies produced during selection.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * 上传文件-普通上传图片/音频
     *
     * @param uploadType 文件类型
     * @param Path       文件路径
     * @param fileName
     */
    private void upLoadFile(final String uploadType, String Path, String fileName, final int time) {
        // Checks the file before showing the progress dialog, so a missing file gives only a toast
        // and no dialog to dismiss.
        File file = new File(Path);
        if (!file.exists()) {
            showToast("文件不存在!");
            return;
        }
        CustomProgress.show(this, "发送中...", true, null);
        // Posts a multipart request whose form field name is uploadType; the server replies with
        // JSON carrying status, fileName and, on failure, mes.
        OkHttpUtils.post()
                .url(BaseContent.uploadBaseUrl + "sixSpaceApp/uploadFileList")
                .addFile(uploadType, fileName, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {//上传后返回的文件名称
                        CustomProgress.hideProgress();
                        LogUtils.e("===上传后的返回数据====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // status is compared as a string. A missing status key makes getString
                            // throw, and the catch below only logs it.
                            if (TextUtils.equals(object.getString("status"), "200")) {
                                HashMap<String,Object> params = new HashMap<>();
                                // Maps the upload kind to messageType: picture 2, audio 4, video
                                // 3, product 5. In this class only the picture and audio senders
                                // call upLoadFile.
                                if (TextUtils.equals("MessageTypePicture", uploadType)) {//图片
                                    params.put("messageType",2);
                                } else if (TextUtils.equals("MessageTypeAudio", uploadType)) {//语音
                                    params.put("messageType",4);
                                } else if (TextUtils.equals("MessageTypeVideo", uploadType)) {//视频
                                    params.put("messageType",3);
                                } else if (TextUtils.equals("MessageTypeProduct", uploadType)) {//商品
                                    params.put("messageType",5);
                                }

                                params.put("userId",1);
                                params.put("productId",0);
                                params.put("orderId",0);
                                // Carries the recording length for audio; image uploads pass 0.
                                params.put("voiceTime",time);
                                params.put("width",0);
                                params.put("height",0);
                                // The absolute URL becomes both url and messageDesc; onMessage
                                // reads url for the image address or the audio source.
                                params.put("url",BaseBackUrl+object.optString("fileName"));
                                params.put("messageDesc",BaseBackUrl+object.optString("fileName"));
                                String param = FastJsonUtils.toJSONString(params);
                                wsManager.sendMessage(param);

                            } else {
                                showToast(object.getString("mes"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 上传文件-视频
     *
     * @param uploadType 文件类型
     * @param Path       文件路径
     * @param fileName
     * @param imgPath    图片保存的路径
     */
    private void upLoadVideoFile(final String uploadType, String Path, String fileName, final String imgPath) {
        // Shows no dialog of its own, because it runs as the second stage after upLoadVideoImg,
        // whose "sending" dialog is still open.
        File file = new File(Path);
        if (!file.exists()) {
            showToast("文件不存在!");
            return;
        }
        OkHttpUtils.post()
                .url(BaseContent.uploadBaseUrl + "sixSpaceApp/uploadFileList")
                .addFile(uploadType, fileName, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is hidden only if it is showing, since this stage does not
                        // own it.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {//上传后返回的文件名称
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("===上传后的返回数据====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals(object.getString("status"), "200")) {
                                HashMap<String,Object> params = new HashMap<>();
                                if (TextUtils.equals("MessageTypePicture", uploadType)) {//图片
                                    params.put("messageType",2);
                                } else if (TextUtils.equals("MessageTypeAudio", uploadType)) {//语音
                                    params.put("messageType",4);
                                } else if (TextUtils.equals("MessageTypeVideo", uploadType)) {//视频
                                    params.put("messageType",3);
                                } else if (TextUtils.equals("MessageTypeProduct", uploadType)) {//商品
                                    params.put("messageType",5);
                                }

                                params.put("userId",1);
                                params.put("productId",0);
                                params.put("orderId",0);
                                params.put("voiceTime",0);
                                params.put("width",0);
                                params.put("height",0);
                                params.put("url",BaseBackUrl+object.optString("fileName"));
                                // Unlike upLoadFile, messageDesc carries the preview frame URL
                                // from the first stage, and onMessage stores it as the video
                                // body's extra.
                                params.put("messageDesc",imgPath);
                                String param = FastJsonUtils.toJSONString(params);
                                wsManager.sendMessage(param);

                            } else {
                                showToast(object.getString("mes"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传文件-视频的一帧图片
     *
     * @param uploadType 文件类型
     * @param Path       文件路径
     * @param fileName
     * @param videoPath  选取的视频路径
     */
    private void upLoadVideoImg(final String uploadType, String Path, String fileName, final String videoPath) {
        // First stage of the video send; the progress dialog opened here stays up across both
        // uploads.
        File file = new File(Path);
        if (!file.exists()) {
            showToast("文件不存在!");
            return;
        }
        CustomProgress.show(this, "发送中...", true, null);
        OkHttpUtils.post()
                .url(BaseContent.uploadBaseUrl + "sixSpaceApp/uploadFileList")
                .addFile(uploadType, fileName, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {//上传后返回的图片名称
                        // On success the dialog is left open on purpose; upLoadVideoFile closes it
                        // when the video upload finishes.
                        LogUtils.e("===上传后的返回数据====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals(object.getString("status"), "200")) {
                                // Starts the video upload, naming the file after the last part of
                                // its path and passing the absolute frame URL to be placed in
                                // messageDesc.
                                upLoadVideoFile("MessageTypeVideo", videoPath, videoPath.substring(videoPath.lastIndexOf("/") + 1), BaseBackUrl+object.optString("fileName"));
                            } else {
                                // Closing the dialog on a rejected upload or a parse failure ends
                                // the chain with nothing left showing.
                                CustomProgress.hideProgress();
                                showToast(object.getString("mes"));
                            }
                        } catch (Exception e) {
                            CustomProgress.hideProgress();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 下载文件
     */
    private void downLoadFile(String url, String fileName) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(File file, int id) {
                    }
                });
    }


}
