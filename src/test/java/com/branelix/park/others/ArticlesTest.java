/*
 * Drives the article flow through the screens and the backend: the search screen hands its query
 * to the result screen, whose article tab opens a detail where a comment is posted and then
 * checked through the comment API. The same detail then shares through the Wechat platform from
 * its share sheet. Once the pending searches settle, the car tab is checked empty and refilled by
 * a second search from the result screen. Finally the three article list screens are started
 * together and waited on.
 */
package com.branelix.park.others;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.activity.ActivityDetailsActivity;
import com.branelix.park.activity.CommonActivityActivity;
import com.branelix.park.activity.CommonFindActivity;
import com.branelix.park.activity.CommonHelperActivity;
import com.branelix.park.activity.SearchActivity;
import com.branelix.park.activity.SearchResultActivity;
import com.branelix.park.fragment.ViewPagerFragmentCar;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search (an empty search is refused), open a found article, comment on it, share it; the article lists load. */
public class ArticlesTest extends OthersTest {

    @Test
    public void searchOpenAndComment() {
        login("13800004001", "pass4001");
        SearchActivity search = start(SearchActivity.class);
        search.findViewById(R.id.activity_search_tv_cancel).performClick();
        // With the field still empty the click must only raise this toast and start no result
        // screen.
        assertEquals("搜索内容不能为空", toast());
        idle();
        ((TextView) search.findViewById(R.id.activity_search_et)).setText("Sample article A");
        search.findViewById(R.id.activity_search_tv_cancel).performClick();
        // go drains other started intents until the result screen's intent appears, so an
        // unrelated launch first does not break the step.
        SearchResultActivity result = go(search, SearchResultActivity.class);
        ((ViewPager) result.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        waitUntil("found articles", () -> list(result) != null);
        RecyclerView rv = list(result);
        // Measuring into 1080 by 5000 makes the rows exist as child views, which getChildAt(0)
        // needs.
        layout(rv);
        // Exactly one article must match the query.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size());
        rv.getChildAt(0).performClick();
        ActivityDetailsActivity detail = go(result, ActivityDetailsActivity.class);
        idle();
        ((TextView) detail.findViewById(R.id.activity_activity_details_tv_content)).setText("Nice article");
        detail.findViewById(R.id.activity_activity_details_tv_send).performClick();
        // The detail's list counts as showing the sent comment once it holds two or more items.
        waitUntil("the comment", () -> list(detail) != null && list(detail).getAdapter().getItemCount() >= 2);
        // Checks on the backend, not only on screen, that the comment was stored for article 1.
        assertTrue(post("api.php?m=news.commentList", "proid", "1", "souse", "1").contains("Nice article"));
        // opened again, the article shows its comment and no longer the loading view
        ActivityDetailsActivity again = start(ActivityDetailsActivity.class, detail.getIntent());
        waitUntil("the comment again", () -> list(again) != null && list(again).getAdapter().getItemCount() >= 2);
        assertTrue(again.findViewById(R.id.article_details_rl_helper).isShown());

        // share to WeChat from the title bar's share button, through the share sheet
        Platform.setTestAccount(Wechat.NAME, "wx4001", "Tester", "");
        try {
            ((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2).performClick();
            idle();
            ((PopupWindow) field(detail, "sharePopupWindow")).getContentView().findViewById(R.id.shape_wx).performClick();
            idle();
            Platform.ShareParams shared = Platform.getLastShareParams();
            assertEquals("parking", shared.getTitle());
            assertEquals("Sample article A", shared.getText());
            assertEquals("&share=wx", shared.getUrl());
            assertEquals("分享成功", toast());
        } finally {
            Platform.setTestAccount(Wechat.NAME, null, null, null);
        }

        // the car tab found no car for that search; a new search from the result screen fills it
        waitUntil("the searches", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        // The car tab is a singleton fragment; no car matched the article query, so no list with
        // rows is found in its view.
        assertNull(list(ViewPagerFragmentCar.getInstance().getView()));
        ((TextView) result.findViewById(R.id.activity_search_et)).setText("Sample rental car");
        result.findViewById(R.id.activity_search_tv_cancel).performClick();
        waitUntil("the found car", () -> list(ViewPagerFragmentCar.getInstance().getView()) != null);

        // Each list screen gets the extras it reads: a title, and for the helper list also a type
        // of 4.
        CommonActivityActivity acts = start(CommonActivityActivity.class, new Intent().putExtra("title", "租车活动"));
        CommonFindActivity finds = start(CommonFindActivity.class);
        CommonHelperActivity helps = start(CommonHelperActivity.class, new Intent().putExtra("title", "帮助").putExtra("type", "4"));
        waitUntil("the article lists", () -> list(acts) != null && list(finds) != null && list(helps) != null);
    }

    /**
     * Looks only at fields declared on the object's own class, not its superclasses; a missing
     * field surfaces as IllegalStateException wrapping the reflection error.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
