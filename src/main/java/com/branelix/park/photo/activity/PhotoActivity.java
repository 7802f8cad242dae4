/*
 * Shows a full-screen pager of image entries passed under the "drr" extra, starting at the "ID"
 * position, with an "n/total" counter unless "isHide" is set. The inner adapter loads each page
 * with Glide and shows a spinner until the load ends. A "url:" prefix is removed before
 * BaseContent.getCompleteImageUrl builds the address. Deleting removes the current entry, deletes
 * its local file unless it is a "url:" entry, and rebuilds the pager; deleting the only entry left
 * empties the list and closes. The back view, the back key and a photo tap each return the current
 * list under "drr" with result code 102.
 */
package com.branelix.park.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.photo.FileUtils;
import com.branelix.park.utils.zoom.ViewPagerFixed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_photo_rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.activity_photo_tv_title)
    TextView tv_title;

    @BindView(R.id.activity_photo_vp)
    ViewPagerFixed mViewPager;

    /**
     * Position of the page on screen; the page listener keeps it in step, a delete adjusts it, and
     * it picks the entry that delete removes.
     */
    private int index;
    /**
     * The caller must put a List<String> under "drr". The adapter keeps this same list, so a
     * removal here also changes what the pager counts and loads.
     */
    private List<String> drr;
    private ImageAdapter mAdapter;

    /**
     * When true the counter is made invisible and emptied, both at start and on every page change.
     */
    private boolean isHide;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        drr = (List<String>) getIntent().getSerializableExtra("drr");
        index = getIntent().getIntExtra("ID", 0);
        isHide = getIntent().getBooleanExtra("isHide", false);

        // ARGB value: black at alpha 0x60, so the title bar is translucent over the photo.
        rl_title.setBackgroundColor(0x60000000);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // index follows the pager whether or not the counter is shown.
                index = i;
                if (!isHide){

                    tv_title.setVisibility(View.VISIBLE);
                    // The counter is one-based: page index 2 of 5 entries shows "3/5".
                    tv_title.setText(index + 1 + "/" + drr.size());
                }else {
                    tv_title.setVisibility(View.INVISIBLE);
                    tv_title.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mAdapter = new ImageAdapter(this);
        mAdapter.setDatas(drr);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(index);

        // Sets the counter for the start page directly rather than waiting for the page listener.
        if (!isHide){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(index + 1 + "/" + drr.size());
        }else {
            tv_title.setVisibility(View.INVISIBLE);
            tv_title.setText("");
        }
    }

    @Override
    @OnClick({R.id.activity_photo_rl_back, R.id.activity_photo_iv_delete})
    public void onClick(View view) {
        // Butter Knife routes clicks on the back and delete views here, and the switch on the view
        // id picks the action.
        switch (view.getId()) {
            case R.id.activity_photo_rl_back:
                intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(102, intent);
                finish();
                break;
            case R.id.activity_photo_iv_delete:
                // With one entry left, the list is emptied, FileUtils.deleteAllDir is called and
                // the empty list is returned as the result.
                if (drr.size() == 1) {
                    drr.clear();
                    FileUtils.deleteAllDir();
                    intent = new Intent();
                    intent.putExtra("drr", (Serializable) drr);
                    setResult(102, intent);
                    finish();
                } else {
                    // The first four characters mark remote entries, so every entry must be at
                    // least four characters long.
                    String type = drr.get(index).substring(0, 4);
                    if (!"url:".equals(type)) {
                        // The file name is the text between the last "/" and the last ".", with
                        // ".jpg" appended: "/a/b/photo_12.png" gives "photo_12.jpg", which is
                        // passed to FileUtils.delFile.
                        FileUtils.delFile(drr.get(index).substring(drr.get(index).lastIndexOf("/") + 1, drr.get(index).lastIndexOf(".")) + ".jpg");
                    }

                    drr.remove(index);

                    // A new adapter is set so that ViewPager discards and re-creates every page.
                    // The default getItemPosition reports pages as unchanged, so
                    // notifyDataSetChanged alone would keep pages showing removed images.
                    mAdapter = new ImageAdapter(PhotoActivity.this);
                    mAdapter.setDatas(drr);
                    mViewPager.setAdapter(mAdapter);

                    // Steps back one page unless already at the first: deleting index 3 of 5
                    // entries leaves index 2, and the counter reads "3/4".
                    index = index == 0 ? 0 : index - 1;
                    mViewPager.setCurrentItem(index);
                    tv_title.setText(index + 1 + "/" + drr.size());

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("drr", (Serializable) drr);
        setResult(102, intent);
        super.onBackPressed();
    }

    /**
     * Pager adapter over the same list object as drr. getCount reads datas while instantiateItem
     * reads drr, and the two agree because setDatas keeps the passed reference.
     */
    private class ImageAdapter extends PagerAdapter {

        private List<String> datas = new ArrayList<>();
        private LayoutInflater inflater;

        public ImageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A null argument keeps the previous list, which starts empty, but the pager is still
         * notified.
         */
        public void setDatas(List<String> datas) {
            if (datas != null)
                this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated unattached; below it is added at index 0 and returned as the page key that
            // isViewFromObject compares against.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            if (imageLayout != null) {
                PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

                // Tapping the photo closes the viewer with a fade and returns the current list.
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        Intent data = new Intent();
                        data.putExtra("drr", (Serializable) drr);
                        setResult(102, data);
                        finish();
                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                    }
                });

                // The spinner is centred in the page's root view. That root must be a FrameLayout
                // or the cast below fails.
                final ProgressBar loading = new ProgressBar(PhotoActivity.this);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                loading.setLayoutParams(lp);
                ((FrameLayout) imageLayout).addView(loading);
                loading.setVisibility(View.VISIBLE);

                // Glide is tied to the application, so the request does not follow this activity's
                // lifecycle. thumbnail(0.1f) first shows a copy at a tenth of the size.
                Glide.with(MyApplication.getInstance())
                        .load(BaseContent.getCompleteImageUrl(TextUtils.equals("url:", drr.get(position).substring(0, 4)) ? drr.get(position).substring(4) : drr.get(position)))
                        .thumbnail(0.1f)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                loading.setVisibility(View.GONE);
                                // Returning false hides the spinner and still lets Glide apply the
                                // image or the error to the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                loading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageView);

                container.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is saved, so there is nothing for restoreState to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    @Override
    public int getStatusBarColor() {
        return 0x0000;
    }
}
