/*
 * Drives the FAB's visibility from a dependency view's position. On each dependency change it maps
 * the dependency's bounds into the parent's coordinates by building a matrix up the parent chain,
 * then compares the mapped bottom edge with a pixel threshold fixed at construction. The matrix
 * and rectangles are reused scratch objects that each call overwrites.
 */
package com.mitavio.booster.presentation.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mitavio.booster.ui.VisibilityAwareFloatingActionButton;

/**
 * Hides the FAB while the bottom edge of the dependent view lies within 1.5 times the action bar
 * height from the top of the parent, and shows it again once it moves below that line. Only
 * applies while the button's own visibility is set to visible.
 */

public class FabBehavior extends CoordinatorLayout.Behavior<VisibilityAwareFloatingActionButton> {
  private final Matrix matrix = new Matrix();

  private final RectF mappedRect = new RectF();

  private final Rect childRect = new Rect();

  private final int threshold;

  public FabBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    // For example, an action bar size of 112 px gives a threshold of 168. If the attribute is
    // missing, getDimension returns -1 and the threshold becomes -1, so any non-negative bottom
    // shows the FAB.
    threshold = computeThreshold(context);
  }

  @Override public boolean onDependentViewChanged(CoordinatorLayout parent, VisibilityAwareFloatingActionButton child,
      View dependency) {
    return updateFabVisibility(parent, child, dependency);
  }

  public boolean updateFabVisibility(CoordinatorLayout parent, VisibilityAwareFloatingActionButton child,
      View appBarLayout) {
    // A FAB the user has hidden is left alone, so this behaviour never overrides that choice.
    if (child.getCustomUserSetVisibility() != VisibilityAwareFloatingActionButton.VISIBLE) {
      return false;
    }

    computeViewRect((ViewGroup) parent, appBarLayout, childRect);
    if (childRect.bottom <= threshold) {
      child.hideAnimated(null, false);
    } else if (childRect.bottom > threshold) {
      child.showAnimated(null, false);
    }

    // Returning false tells CoordinatorLayout that the FAB's own size and position did not change.
    return false;
  }

  private int computeThreshold(Context context) {
    int[] actionBarSizeAttr = new int[] { android.R.attr.actionBarSize };
    TypedArray actionBarStyle = context.obtainStyledAttributes(actionBarSizeAttr);
    float actionBarSize = actionBarStyle.getDimension(0, -1);
    actionBarStyle.recycle();
    return (int) (actionBarSize * 1.5f);
  }

  private void computeViewRect(final ViewGroup parent, final View view, final Rect rect) {
    rect.set(0, 0, view.getWidth(), view.getHeight());
    this.mapRectToGroup(parent, view, rect);
  }

  private void mapRectToGroup(final ViewGroup group, final View view, final Rect rect) {
    this.matrix.reset();
    this.buildMatrixToAncestor(group, view, this.matrix);
    this.mappedRect.set(rect);
    this.matrix.mapRect(this.mappedRect);
    // Adding 0.5 before truncation rounds to the nearest pixel, so 167.6 becomes 168.
    rect.set((int) (this.mappedRect.left + 0.5f), (int) (this.mappedRect.top + 0.5f),
        (int) (this.mappedRect.right + 0.5f), (int) (this.mappedRect.bottom + 0.5f));
  }

  private void buildMatrixToAncestor(final ViewParent target, final View view,
      final Matrix matrix) {
    // The walk stops at the target parent or at a non-View parent. Each ancestor is handled before
    // the current view, so pre-operations leave the view's own transform applied first.
    final ViewParent parent = view.getParent();
    if (parent instanceof View && !parent.equals(target)) {
      final View vp = (View) parent;

      this.buildMatrixToAncestor(target, vp, matrix);

      // Each intermediate parent's scroll offset is removed. The target's own scroll is not
      // removed.
      matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
    }
    matrix.preTranslate(view.getLeft(), view.getTop());

    // A non-identity matrix means a transform such as translation or scale, and it must be
    // included so the mapped rectangle matches what is drawn.
    if (!view.getMatrix().isIdentity()) {
      matrix.preConcat(view.getMatrix());
    }
  }
}
