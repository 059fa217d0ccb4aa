/*
 * Base presenter holding one view, which stays null until setView, plus lifecycle hooks that
 * subclasses implement.
 */
package com.lordavio.mvp.presenter;

public abstract class Presenter<T extends Presenter.View> {
  private T view;

  protected final T getView() {
    return view;
  }

  public void setView(T view) {
    this.view = view;
  }

  public abstract void onStart();

  public abstract void onStop();

  public abstract void onDestroy();

  public interface View {
    // nothing to add
  }
}
