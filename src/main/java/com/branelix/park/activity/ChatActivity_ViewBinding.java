/*
 * Binds ChatActivity's view fields from a layout source and routes clicks on the send button and
 * the file, photo and video entries to target.onViewClicked. The constructor must run before the
 * activity touches these fields. unbind nulls the fields, detaches the four listeners and clears
 * target, and a second unbind call throws.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.RecordButton;
import com.branelix.park.widget.StateButton;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view_btn_send;

  private View view_rlFile;

  private View view_rlPhoto;

  private View view_rlVideo;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mRvChat = finder.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The send button is both a field and a click source, so it is found once, cast to StateButton
    // and kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    view_btn_send = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled on the main thread, so a double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLlEmotion = finder.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = finder.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mIvEmo = finder.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    target.mIvAdd = finder.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    target.mRlBottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mLlContent = finder.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mBtnAudio = finder.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mIvAudio = finder.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // These three views only have click handlers and no field. They share onViewClicked, which
    // must tell them apart by the view's id.
    view = finder.findRequiredView(source, R.id.rlFile, "method 'onViewClicked'");
    view_rlFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    view_rlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
    view_rlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvChat = null;
    target.mEtContent = null;
    target.mBtnSend = null;
    target.mSwipeRefresh = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mIvEmo = null;
    target.mIvAdd = null;
    target.mRlBottomLayout = null;
    target.mLlContent = null;
    target.mBtnAudio = null;
    target.mIvAudio = null;
    target.titleBar = null;

    // Removing the listeners drops their reference to the activity held through target, so the
    // views no longer keep it alive.
    view_btn_send.setOnClickListener(null);
    view_btn_send = null;
    view_rlFile.setOnClickListener(null);
    view_rlFile = null;
    view_rlPhoto.setOnClickListener(null);
    view_rlPhoto = null;
    view_rlVideo.setOnClickListener(null);
    view_rlVideo = null;

    this.target = null;
  }
}
