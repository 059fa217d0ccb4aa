/*
 * Wraps several ClippedLineAnimation instances into one Animation2 so the controller handles them
 * as a unit. Size changes, draws, start and time ticks are each forwarded to every child in the
 * order they were added.
 */
package com.mitavio.booster.presentation.onBoarding.animations;

import android.content.Context;
import android.graphics.Canvas;

import com.mitavio.booster.ui.animations.Animation2;

import java.util.ArrayList;
import java.util.List;

public class AnimationGroup extends Animation2 {

  private final List<ClippedLineAnimation> children;

  public AnimationGroup(Builder builder) {
    // The builder's list is used directly rather than copied, so adding to the same builder after
    // build would also change this group.
    children = builder.items;
  }

  @Override
  public void onSizeChanged(Context context, int width, int height) {
    for (ClippedLineAnimation child : children) {
      child.onSizeChanged(context, width, height);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    for (ClippedLineAnimation child : children) {
      child.draw(canvas);
    }
  }

  public void start() {
    for (ClippedLineAnimation child : children) {
      child.start();
    }
  }

  @Override
  protected boolean tick(long currentTime) {
    for (ClippedLineAnimation child : children) {
      child.update(currentTime);
    }
    // Always reports true, whatever the children's own update results are.
    return true;
  }

  public static class Builder {

    private List<ClippedLineAnimation> items = new ArrayList<>();

    public Builder() {
    }

    public Builder add(ClippedLineAnimation animation) {
      items.add(animation);
      return this;
    }

    public AnimationGroup build() {
      return new AnimationGroup(this);
    }
  }
}
