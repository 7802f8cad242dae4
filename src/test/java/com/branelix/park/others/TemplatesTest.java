/*
 * Checks three templates in turn: the plain template shows its title, the translucent one starts,
 * and the list template fills its RecyclerView with at least two server items. The wait also
 * checks that the view exists before reading its adapter.
 */
package com.branelix.park.others;

import android.support.v7.widget.RecyclerView;

import com.branelix.park.R;
import com.branelix.park.activity.TemplateActivity;
import com.branelix.park.activity.TemplateListActivity;
import com.branelix.park.activity.TemplateTranslucentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The page templates open; the list template pages the shop list from the server. */
public class TemplatesTest extends OthersTest {

    @Test
    public void templatesOpenAndListLoads() {
        assertEquals("模板页面", title(start(TemplateActivity.class)));
        start(TemplateTranslucentActivity.class);
        TemplateListActivity list = start(TemplateListActivity.class);
        waitUntil("the list", () -> list.findViewById(R.id.rv) != null
                && ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() >= 2);
    }
}
