/*
 * Binds AnalysisActivity's views and click handlers. Each field is looked up by id under the
 * source view, the pie chart and FAB get debounced listeners that call the activity's handlers,
 * and unbind clears the fields and detaches those listeners.
 */
package com.mitavio.booster.presentation.analysis;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;
import com.lordavio.piechart.PieChartView;

public class AnalysisActivity_ViewBinding<T extends AnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target fields
   * are nulled.
   */
  private View viewPieChart;

  private View viewFab;

  public AnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIconCircle = Utils.findRequiredViewAsType(source, R.id.ivIconCircle, "field 'ivIconCircle'", ImageView.class);
    target.tvStatusTitleText = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitleText'", TextView.class);
    target.tvStatusSubtitleText = Utils.findRequiredViewAsType(source, R.id.tvStatusSubtitle, "field 'tvStatusSubtitleText'", TextView.class);
    // The raw view is fetched first because it is needed both for the cast field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.pieChart, "field 'pieChartView' and method 'onClickPieChartView'");
    target.pieChartView = Utils.castView(view, R.id.pieChart, "field 'pieChartView'", PieChartView.class);
    viewPieChart = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first click's
    // reset is posted back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPieChartView();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivIconCircle = null;
    target.tvStatusTitleText = null;
    target.tvStatusSubtitleText = null;
    target.pieChartView = null;
    target.contentLayout = null;
    target.fab = null;
    target.circleView = null;
    target.rlLoading = null;

    // Listeners are removed so the detached views no longer point at the activity.
    viewPieChart.setOnClickListener(null);
    viewPieChart = null;
    viewFab.setOnClickListener(null);
    viewFab = null;

    this.target = null;
  }
}
