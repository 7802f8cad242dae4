package com.branelix.park.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;

/**
 * Binds the pager and the two tab labels of an OrderListActivity and routes clicks on both labels
 * and on left_img to its onViewClicked. The clicked views are kept in private fields because
 * left_img has no field on the target, and unbind needs each of these views to remove its listener
 * before dropping the reference.
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View orderGoodsView;

  private View orderServiceView;

  private View leftImgView;

  public OrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.order_goods, "field 'orderGoods' and method 'onViewClicked'");
    target.orderGoods = finder.castView(view, R.id.order_goods, "field 'orderGoods'", TextView.class);
    orderGoodsView = view;
    // doClick passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_service, "field 'orderService' and method 'onViewClicked'");
    target.orderService = finder.castView(view, R.id.order_service, "field 'orderService'", TextView.class);
    orderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_img is looked up only for its click handler; the lookup is still required, so a layout
    // without it fails here.
    view = finder.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.orderGoods = null;
    target.orderService = null;

    // Listeners are cleared before the view references are dropped, so these views stop calling
    // into a released activity.
    orderGoodsView.setOnClickListener(null);
    orderGoodsView = null;
    orderServiceView.setOnClickListener(null);
    orderServiceView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;

    this.target = null;
  }
}
