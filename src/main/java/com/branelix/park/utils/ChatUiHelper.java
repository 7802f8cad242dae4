/*
 * Controls a chat input bar. with() creates the helper and sets the window mode, then the bind*
 * calls attach views and click or text listeners and return the helper for chaining. mBottomLayout
 * holds the emoji and "+" panels; showPanel shows one of them and hides the other, and
 * hideBottomLayout hides the container. updateSendButton switches between the send button and "+"
 * according to the text and voice mode. Bind the send and "+" buttons before bindEditText, because
 * it sets the initial button state at once. Bind the edit text and the emoji layout before
 * bindEmojiData or any button click.
 */
package com.branelix.park.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.utils.emoji.EmojiAdapter;
import com.branelix.park.utils.emoji.EmojiBean;
import com.branelix.park.widget.RecordButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏：键盘 / 表情面板 / "+" 面板 / 语音按钮之间的切换，有文字时显示发送按钮
 */
public class ChatUiHelper {
    /**
     * The grid has seven columns, and each cell is one seventh of the screen width.
     */
    private static final int EMOJI_COLUMNS = 7;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private Button mSendButton;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private ImageView mEmojiButton;
    private RecordButton mAudioButton;
    private ImageView mAudioIv;

    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mActivity = activity;
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard stays hidden when the screen opens, and the window resizes when the
        // keyboard appears.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return helper;
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindttToSendButton(Button sendBtn) {
        mSendButton = sendBtn;
        return this;
    }

    /** 输入框有文字时显示发送按钮、隐藏 "+"；点输入框收起底部面板 */
    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input while a panel is open closes the panel and brings up the
                // keyboard; returning false lets the EditText still handle the touch for focus and
                // cursor placement.
                if (event.getAction() == MotionEvent.ACTION_UP && isShown(mBottomLayout)) {
                    hideBottomLayout(true);
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the button state at once for any text already in the field.
        updateSendButton(mEditText.getText());
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    /** "+"：打开/关闭更多面板 */
    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(mAddLayout, mEmojiLayout);
            }
        });
        return this;
    }

    /** 表情按钮：打开/关闭表情面板 */
    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(mEmojiLayout, mAddLayout);
            }
        });
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioBtn) {
        mAudioButton = audioBtn;
        return this;
    }

    /** 语音/键盘切换：语音模式下按住说话按钮替换输入框 */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        audioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the hold-to-talk button is showing, switch back to text input with the
                // keyboard; otherwise close panels and the keyboard and show the voice button. A
                // click needs bindAudioBtn and bindEditText to have run.
                if (isShown(mAudioButton)) {
                    mAudioButton.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    mEditText.requestFocus();
                    showSoftInput();
                } else {
                    hideBottomLayout(false);
                    hideSoftInput();
                    mEditText.setVisibility(View.GONE);
                    mAudioButton.setVisibility(View.VISIBLE);
                }
                // In voice mode updateSendButton shows "+" instead of send, whatever the text is.
                updateSendButton(mEditText.getText());
            }
        });
        return this;
    }

    /** 表情面板：一个网格，末尾是删除键（id 0） */
    public ChatUiHelper bindEmojiData() {
        final List<EmojiBean> emojis = new ArrayList<>();
        int id = 1;
        // 0x1F600 to 0x1F64F inclusive gives 80 emoji with ids 1 to 80.
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            emojis.add(new EmojiBean(id++, code));
        }
        // The delete key, id 0, is the 81st cell, so a 7-column grid has 12 rows.
        emojis.add(new EmojiBean(0, 0));
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // The third argument is the screen width divided by seven, for example 1080 / 7 = 154
        // pixels.
        final EmojiAdapter adapter = new EmojiAdapter(emojis, width, width / EMOJI_COLUMNS);
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, EMOJI_COLUMNS));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the same list the adapter was built from.
                EmojiBean bean = emojis.get(position);
                if (bean.getId() == 0) {
                    // A DEL key press and release lets the EditText delete as a keyboard backspace
                    // would.
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else {
                    // getSelectionStart returns -1 when there is no cursor, and that is clamped to
                    // insert at the start.
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    mEditText.getText().insert(start, bean.getEmojiString());
                }
            }
        });
        // The grid is created in code and added to the emoji layout, so mEmojiLayout must be bound
        // first.
        mEmojiLayout.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** 收起底部面板；showSoftInput 为 true 时改弹出键盘 */
    public void hideBottomLayout(boolean showSoftInput) {
        if (mBottomLayout != null && isShown(mBottomLayout)) {
            mBottomLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            // hideSoftInputFromWindow uses the edit text's window token; nothing happens before
            // bindEditText.
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posting runs the request on a later pass of the UI loop, after the focus change has
        // taken effect.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    /** 底部显示 panel（隐藏 other）；panel 已显示时收起并回到键盘 */
    private void showPanel(View panel, View other) {
        // A second tap on the button of the panel that is already open closes it and brings the
        // keyboard back; tapping the other button switches panels and keeps the container open.
        if (isShown(mBottomLayout) && isShown(panel)) {
            hideBottomLayout(true);
            return;
        }
        hideSoftInput();
        // Opening a panel leaves voice mode and shows the text field again.
        if (isShown(mAudioButton)) {
            mAudioButton.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
        }
        if (other != null) other.setVisibility(View.GONE);
        if (panel != null) panel.setVisibility(View.VISIBLE);
        if (mBottomLayout != null) mBottomLayout.setVisibility(View.VISIBLE);
        updateSendButton(mEditText.getText());
    }

    private void updateSendButton(CharSequence text) {
        // If only the send button is bound, it alone toggles on the raw text; if both buttons are
        // bound, they swap with each other.
        if (mSendButton == null || mAddButton == null) {
            if (mSendButton != null) {
                mSendButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
            return;
        }
        // Text counts only outside voice mode, so "+" shows while the voice button is visible.
        boolean hasText = !TextUtils.isEmpty(text) && !isShown(mAudioButton);
        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private static boolean isShown(View view) {
        // A null view counts as hidden, so views that were never bound are treated as not shown.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
