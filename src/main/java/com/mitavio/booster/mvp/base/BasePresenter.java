/*
 * Holds one view for a presenter; getView returns null until setView has been called.
 */
package com.mitavio.booster.mvp.base;

public abstract class BasePresenter<T extends BasePresenter.BaseView> {

    private T view;

    protected final T getView() {
        return view;
    }

    protected void setView(T view) {
        this.view = view;
    }


    public interface BaseView {}
}
