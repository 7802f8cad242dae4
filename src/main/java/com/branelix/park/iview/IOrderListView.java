/*
 * Paged list view, via IPageView, plus a callback for a successfully ended order.
 */
package com.branelix.park.iview;

import com.branelix.park.base.IPageView;

/**
 * Describe:IOrderListView
 */

public interface IOrderListView extends IPageView {
    void endSuccess();
}
