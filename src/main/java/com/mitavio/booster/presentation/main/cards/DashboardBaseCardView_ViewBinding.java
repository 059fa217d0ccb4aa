/*
 * Connects a DashboardBaseCardView to its inflated layout. The constructor finds each required
 * child of source, casts it to the field's type and assigns it to the target, then wires the
 * action button to onActionClicked through a debouncing listener. unbind reverses this by nulling
 * the fields and removing the listener, and it may run only once.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.FactorTextView;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;
import com.lordavio.piechart.PieChartView;

public class DashboardBaseCardView_ViewBinding<T extends DashboardBaseCardView> implements Unbinder {
  /**
   * The card being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view that received it.
   */
  private View actionButtonView;

  public DashboardBaseCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so the layout must contain every one of these views.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleView.class);
    target.ivCircleIcon = Utils.findRequiredViewAsType(source, R.id.ivIconCircle, "field 'ivCircleIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", FactorTextView.class);
    target.llLegendContainer = Utils.findRequiredViewAsType(source, R.id.llLegendContainer, "field 'llLegendContainer'", LinearLayout.class);
    target.flViewContainer = Utils.findRequiredViewAsType(source, R.id.flViewContainer, "field 'flViewContainer'", FrameLayout.class);
    target.flActionContainer = Utils.findRequiredViewAsType(source, R.id.flActionContainer, "field 'flActionContainer'", LinearLayout.class);
    // The button is looked up once and used both for the btnAction field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onActionClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    actionButtonView = view;
    // The debouncing listener drops clicks that follow too quickly after an accepted one, so a
    // rapid double tap calls onActionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionClicked();
      }
    });
    target.tvContentProgress = Utils.findRequiredViewAsType(source, R.id.tvProgressText, "field 'tvContentProgress'", FactorTextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleView = null;
    target.ivCircleIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.llLegendContainer = null;
    target.flViewContainer = null;
    target.flActionContainer = null;
    target.btnAction = null;
    target.tvContentProgress = null;
    target.pieChartView = null;

    // Removing the listener drops its hold on the target, so the button no longer keeps the card
    // reachable.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;

    this.target = null;
  }
}
