/*
 * Shows search results for the query passed in the launching intent, split into two tabbed pages.
 * onCreate binds the views, puts the "string" extra into the search box and builds the ViewPager
 * from two fragments obtained through getInstance(). It then links the TabLayout to the pager and
 * posts setIndicator, so the tab margins are changed only after the tab views exist. Tapping the
 * cancel text hides the keyboard and asks both pages to refresh. The tab-layout tweaks read
 * private TabLayout fields by reflection, so they depend on the support library's internal field
 * names.
 */
package com.branelix.park.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.adapter.fragment.ViewPagerFragmentAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.fragment.ViewPagerFragmentArticle;
import com.branelix.park.fragment.ViewPagerFragmentCar;
import com.branelix.park.utils.UIUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {
    /**
     * Off-screen page limit for the pager. At 1 the ViewPager default is kept, because
     * InitViewPager calls setOffscreenPageLimit only for values above 1.
     */
    private static int sOffScreenLimit = 1;
    /**
     * The order of this list sets the page and tab order: index 0 is shown first.
     */
    private ArrayList<Fragment> fragmentList;
    private String key;
    @BindView(R.id.activity_search_et)
    EditText activitySearchEt;
    @BindView(R.id.activity_search_tv_cancel)
    TextView activitySearchTvCancel;
    @BindView(R.id.activity_search_ll_title)
    LinearLayout activitySearchLlTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.layout_tabLayout)
    LinearLayout layoutTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // The query arrives under the "string" extra. If it is absent, key is null and the search
        // box shows empty text.
        key = getIntent().getStringExtra("string");
        activitySearchEt.setText(key);
        activitySearchTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
               // A refresh is requested on both pages, not only on the one currently shown.
               ViewPagerFragmentCar.getInstance().setRefresh();
               ViewPagerFragmentArticle.getInstance().setRefresh();
            }
        });
        InitViewPager();
        // Posting defers the tab tweak until the tab views built by setupWithViewPager in
        // InitViewPager are attached. For this reason it must be queued after InitViewPager.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 60, 60);
            }
        });
    }
    /**
     * Must run before any tab styling, because it creates the adapter that the tabs are built
     * from.
     */
    public void InitViewPager(){
        fragmentList = new ArrayList<>();
        fragmentList.add(ViewPagerFragmentCar.getInstance());
        fragmentList.add(ViewPagerFragmentArticle.getInstance());
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentList);
        //给ViewPager设置适配器
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);//设置当前显示标签页为第一页
        if(sOffScreenLimit > 1){
            mPager.setOffscreenPageLimit(sOffScreenLimit);
        }

        // Builds one tab per adapter page and keeps the selected tab and the current page in step
        // in both directions.
        mTabLayout.setupWithViewPager(mPager);//让tabLayout和ViewPager联动
    }
    /**
     * Finds the private mTabStrip LinearLayout that holds the tab views. It clears each tab's
     * padding and gives every tab an equal weighted share of the width, with fixed side margins.
     * If the field does not exist, it returns and leaves the tabs unchanged.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values are converted with the system display density and truncated to int. For
        // example, 60dip at density 2.0 gives 120px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the space left after margins equally. For example, two
            // tabs on 720px with 120px on each side get (720 - 480) / 2 = 120px each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * Sizes each tab to the width of its label text, with 10dp margins on each side. It takes the
     * first child of the TabLayout as the tab strip and runs after a post, so the views have been
     * laid out.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = UIUtils.dp2px(10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is private in the tab view class, so access must be opened
                        // before get().
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);


                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the label has not been laid out yet. measure(0, 0)
                        // uses UNSPECIFIED specs, which gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }


                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab view's width becomes exactly the text width, so the strip under
                        // the tab spans only the label.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getStatusBarColor() {
        // Status bar color resource used for this screen.
        return R.color.title_bar_bg;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, not only when cancel is
        // tapped.
        hideKeyboard();
    }
}
