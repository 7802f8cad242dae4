/*
 * Presents a bottom sheet of share targets and sends the content given to setShareData to the
 * chosen platform through ShareSDK. The constructor initialises ShareSDK, wires each target row to
 * onClick and sets up the window. Callers then set the share data, and optionally flag, bitmap and
 * thumb, before showing it. onClick fills the single shared ShareParams for the chosen target,
 * hands it to that platform with the PlatformActionListener from the constructor, and dismisses.
 * Unless flag is set, a channel tag is appended to the link.
 */
package com.branelix.park.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.branelix.park.R;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity context;
    /**
     * Appended with a channel name when flag is false: link L becomes L&share=wx for WeChat
     * targets, L&share=sina for Weibo and L&share=qq for QQ targets.
     */
    private String shareStr = "&share=";
    private Button btn_cancel, inform;
    private LinearLayout shape_qq, shape_wx_friend, shape_wx_collect,
            shape_qq_space, shape_wx, shape_weibo, shape_link;

    private String link, title, content, imglink;
    private View mMenuView;
    private PlatformActionListener platform;
    /**
     * One ShareParams is reused by every click, so fields set for one target, such as QQ's title
     * URL and site or an image URL, stay set on later shares from the same window.
     */
    Platform.ShareParams sp = new Platform.ShareParams();
    /**
     * Optional image that replaces the image data for Moments only; it is set by the five-argument
     * setShareData.
     */
    private Bitmap thumb;
    /**
     * When true, the link is shared as is, with no channel tag.
     */
    private boolean flag = false;
    /**
     * Weibo's image when imglink has no image suffix; it is set through setBitmap.
     */
    private Bitmap bitmap;
    private LinearLayout linear;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public SharePopupWindow(Activity context, PlatformActionListener platform, final ShapePopupLisenter popupLisenter) {
        super(context);
        this.context = context;
        this.platform = platform;
        // Runs before any getPlatform call in onClick, including the calls that pass no context.
        ShareSDK.initSDK(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_shape_dialog, null);

        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        shape_qq = (LinearLayout) mMenuView.findViewById(R.id.shape_qq);
        shape_wx_friend = (LinearLayout) mMenuView
                .findViewById(R.id.shape_wx_friend);
        shape_wx_collect = (LinearLayout) mMenuView
                .findViewById(R.id.shape_wx_collect);
        shape_qq_space = (LinearLayout) mMenuView
                .findViewById(R.id.shape_qq_space);
        shape_wx = (LinearLayout) mMenuView.findViewById(R.id.shape_wx);
        shape_weibo = (LinearLayout) mMenuView.findViewById(R.id.shape_weibo);
        shape_link = (LinearLayout) mMenuView.findViewById(R.id.shape_link);
        shape_qq.setOnClickListener(this);
        shape_wx_friend.setOnClickListener(this);
        shape_wx_collect.setOnClickListener(this);
        shape_qq_space.setOnClickListener(this);
        shape_wx.setOnClickListener(this);
        shape_weibo.setOnClickListener(this);
        shape_link.setOnClickListener(this);
        // Cancel reports no() to popupLisenter before dismissing; the target rows do not call
        // popupLisenter.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupLisenter.no();
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Every touch on mMenuView is consumed. A release above the top of pop_layout
                // dismisses the window.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Leaves thumb as set by an earlier five-argument call, so Moments keeps using it.
     */
    public void setShareData(String link, String title, String content, String imglink) {
        this.link = link;
        this.title = title;
        this.content = content;
        this.imglink = imglink;
    }

    /**
     * titleUrl is stored in link, the same field the four-argument form sets.
     */
    public void setShareData(String titleUrl, String title, String content, String imglink, Bitmap thumb) {
        this.link = titleUrl;
        this.title = title;
        this.content = content;
        this.imglink = imglink;
        this.thumb = thumb;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 分享朋友圈.
            case R.id.shape_wx_friend:
                sp.setText(content);
                sp.setTitle(title);
                // A network image is used when imglink has an image suffix; otherwise the app logo
                // is decoded and sent as image data.
                if (isHasNetImg(imglink)) {
                    sp.setImageUrl(imglink);
                } else {
                    Bitmap imgBitmap = readLogo();
                    sp.setImageData(imgBitmap);
                }
                if (flag) {
                    sp.setUrl(link);
                } else {
                    sp.setUrl(link + shareStr + "wx");
                }
                // This runs after the branch above, so Moments image data is thumb when one is
                // set. imglink still goes along as the URL when it has an image suffix.
                if (thumb != null) {
                    sp.setImageData(thumb);
                }
                // Shared as a web page that points to the URL set above.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wecatMoments = ShareSDK.getPlatform(context,
                        WechatMoments.NAME);
                wecatMoments.setPlatformActionListener(platform);
                wecatMoments.share(sp);
                dismiss();
                break;
            // 分享给微信好友
            case R.id.shape_wx:
                sp.setTitle(title);
                sp.setText(content);
                if (isHasNetImg(imglink)) {
                    sp.setImageUrl(imglink);
                } else {
                    Bitmap wxBitmap = readLogo();
                    sp.setImageData(wxBitmap);
                }
                if (flag) {
                    sp.setUrl(link);
                } else {
                    sp.setUrl(link + shareStr + "wx");
                }

                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
                wechat.setPlatformActionListener(platform);
                wechat.share(sp);
                dismiss();
                break;
            // 分享微信收藏
            case R.id.shape_wx_collect:
                sp.setText(content);
                sp.setTitle(title);
                if (isHasNetImg(imglink)) {
                    sp.setImageUrl(imglink);
                } else {
                    Bitmap collectBitmap = readLogo();
                    sp.setImageData(collectBitmap);
                }
                if (flag) {
                    sp.setUrl(link);
                } else {
                    sp.setUrl(link + shareStr + "wx");
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wxCollect = ShareSDK.getPlatform(context,
                        WechatFavorite.NAME);
                wxCollect.setPlatformActionListener(platform);
                wxCollect.share(sp);
                dismiss();
                break;
            // 分享新浪微博
            case R.id.shape_weibo:
                // Weibo gets the untagged link inside the text, while the URL field carries the
                // tagged one. Without an image URL it falls back to bitmap rather than the logo.
                sp.setText(content + " " + link);
                sp.setTitle(title);
                if (flag) {
                    sp.setUrl(link);
                } else {
                    sp.setUrl(link + shareStr + "sina");
                }
                if (isHasNetImg(imglink)) {
                    sp.setImageUrl(imglink);
                } else {
                    sp.setImageData(bitmap);
                }
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(platform);
                weibo.share(sp);
                dismiss();
                break;
            // QQ
            case R.id.shape_qq:
                // QQ gets the same link in the title URL, site and site URL, and imglink as the
                // image URL whatever its suffix.
                sp.setTitle(title);
                if (flag) {
                    sp.setTitleUrl(link);// 标题的超链接
                    sp.setSite(link);
                    sp.setSiteUrl(link);
                } else {
                    sp.setTitleUrl(link + shareStr + "qq");// 标题的超链接
                    sp.setSite(link + shareStr + "qq");
                    sp.setSiteUrl(link + shareStr + "qq");
                }
                sp.setText(content);
                sp.setImageUrl(imglink);
                Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
                qq.setPlatformActionListener(platform);
                qq.share(sp);
                dismiss();
                break;
            // QQ空间
            case R.id.shape_qq_space:
                sp.setTitle(title);
                if (flag) {
                    sp.setTitleUrl(link); // 标题的超链接
                } else {
                    sp.setTitleUrl(link + shareStr + "qq"); // 标题的超链接
                }
                sp.setText(content);
                sp.setImageUrl(imglink);
                // QZone's site and site URL are fixed text, not taken from link.
                sp.setSite("发布分享的网站名称");
                sp.setSiteUrl("发布分享网站的地址");
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(platform);
                qzone.share(sp);
                dismiss();
                break;
            // The link row only dismisses; nothing is shared here.
            case R.id.shape_link:
                dismiss();
                break;
        }
    }

    /**
     * 判断是否有网络图片地址
     */
    public static boolean isHasNetImg(String imgUrl) {
        boolean tag = false;
        // Null or empty input gives false.
        if (TextUtils.isEmpty(imgUrl)) {
            return tag;
        }
        // Matches the suffixes anywhere in the string and case-sensitively: a.png?x=1 passes,
        // a.PNG does not.
        if (imgUrl.contains(".jpg") || imgUrl.contains(".png") || imgUrl.contains(".jpeg")) {
            tag = true;
        }
        return tag;
    }

    /**
     * 本地logo图片转化
     */
    private Bitmap readLogo() {
        // Decodes the logo resource again on each call.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        return bm;
    }

    public interface ShapePopupLisenter {
        void ok();

        void no();
    }

}
