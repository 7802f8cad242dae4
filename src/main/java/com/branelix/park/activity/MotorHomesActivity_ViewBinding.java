/*
 * Wires the motor-home detail screen's views into the fields of a MotorHomesActivity and later
 * clears them again. The constructor looks up each view by its layout id in the given source
 * through the Finder and assigns it to the matching target field. unbind nulls the same fields.
 * The two steps must run in that order, and unbind only once, because it fails when the bindings
 * were already cleared.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.ExpandLayout;
import com.branelix.park.widget.NoScrollGridView;
import com.branelix.park.widget.NoScrollListView;

/**
 * Generic over T so a subclass of MotorHomesActivity can be bound by the same code; the fields are
 * written directly, so they can't be private in the activity.
 */
public class MotorHomesActivity_ViewBinding<T extends MotorHomesActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each lookup is required: if an id is missing from source, or its view is not of the named
   * class, findRequiredViewAsType throws, and the description string such as field 'titleBar'
   * names the field in the message. A failure part-way leaves the fields bound before it already
   * assigned.
   */
  public MotorHomesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.detail_banner, "field 'banner'", ConvenientBanner.class);
    target.bannerPosition = finder.findRequiredViewAsType(source, R.id.banner_position, "field 'bannerPosition'", TextView.class);
    target.motorHomesName = finder.findRequiredViewAsType(source, R.id.motor_homes_name, "field 'motorHomesName'", TextView.class);
    target.carPrice = finder.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.carsType = finder.findRequiredViewAsType(source, R.id.cars_type, "field 'carsType'", TextView.class);
    target.layoutLookPrice = finder.findRequiredViewAsType(source, R.id.layout_look_price, "field 'layoutLookPrice'", LinearLayout.class);
    target.introText = finder.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    // The text, grid and list sections each bind their own ExpandLayout, label, image and More row
    // as separate fields; no lookup depends on another, so their order carries no meaning.
    target.expandTextLayout = finder.findRequiredViewAsType(source, R.id.expand_text_layout, "field 'expandTextLayout'", ExpandLayout.class);
    target.textText = finder.findRequiredViewAsType(source, R.id.text_text, "field 'textText'", TextView.class);
    target.textImage = finder.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", ImageView.class);
    target.layoutTextMore = finder.findRequiredViewAsType(source, R.id.layout_text_more, "field 'layoutTextMore'", RelativeLayout.class);
    target.noScrollGridView = finder.findRequiredViewAsType(source, R.id.noScroll_gridView, "field 'noScrollGridView'", NoScrollGridView.class);
    target.expandGridLayout = finder.findRequiredViewAsType(source, R.id.expand_grid_Layout, "field 'expandGridLayout'", ExpandLayout.class);
    target.gridText = finder.findRequiredViewAsType(source, R.id.grid_text, "field 'gridText'", TextView.class);
    target.gridImage = finder.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'", ImageView.class);
    target.layoutGridMore = finder.findRequiredViewAsType(source, R.id.layout_grid_more, "field 'layoutGridMore'", RelativeLayout.class);
    target.noScrollListView = finder.findRequiredViewAsType(source, R.id.noScroll_listView, "field 'noScrollListView'", NoScrollListView.class);
    target.expandListLayout = finder.findRequiredViewAsType(source, R.id.expand_list_Layout, "field 'expandListLayout'", ExpandLayout.class);
    target.listText = finder.findRequiredViewAsType(source, R.id.list_text, "field 'listText'", TextView.class);
    target.listImage = finder.findRequiredViewAsType(source, R.id.list_image, "field 'listImage'", ImageView.class);
    target.layoutListMore = finder.findRequiredViewAsType(source, R.id.layout_list_more, "field 'layoutListMore'", RelativeLayout.class);
    target.mustKnowMessage = finder.findRequiredViewAsType(source, R.id.must_know_message, "field 'mustKnowMessage'", TextView.class);
    target.layoutService = finder.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.layoutStar = finder.findRequiredViewAsType(source, R.id.layout_star, "field 'layoutStar'", LinearLayout.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.layoutHelper = finder.findRequiredViewAsType(source, R.id.layout_helper, "field 'layoutHelper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing below work on the same reference.
    T target = this.target;
    // A second unbind call lands here, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the views be collected even while the activity object itself is
    // still reachable.
    target.titleBar = null;
    target.banner = null;
    target.bannerPosition = null;
    target.motorHomesName = null;
    target.carPrice = null;
    target.carsType = null;
    target.layoutLookPrice = null;
    target.introText = null;
    target.expandTextLayout = null;
    target.textText = null;
    target.textImage = null;
    target.layoutTextMore = null;
    target.noScrollGridView = null;
    target.expandGridLayout = null;
    target.gridText = null;
    target.gridImage = null;
    target.layoutGridMore = null;
    target.noScrollListView = null;
    target.expandListLayout = null;
    target.listText = null;
    target.listImage = null;
    target.layoutListMore = null;
    target.mustKnowMessage = null;
    target.layoutService = null;
    target.layoutStar = null;
    target.button = null;
    target.layoutHelper = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
