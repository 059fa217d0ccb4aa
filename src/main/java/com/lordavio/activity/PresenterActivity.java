package com.lordavio.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lordavio.mvp.presenter.Presenter;

/**
 * Base screen of the MVP screens: hands the presenter its view once the subclass has built both in
 * onCreate, and forwards the start, stop and destroy steps to it.
 */
public abstract class PresenterActivity extends AppCompatActivity {

  protected abstract Presenter.View createView();

  protected abstract Presenter createPresenter();

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    Presenter presenter = createPresenter();
    if (presenter != null) {
      presenter.setView(createView());
    }
  }

  @Override protected void onStart() {
    super.onStart();
    Presenter presenter = createPresenter();
    if (presenter != null) {
      presenter.onStart();
    }
  }

  @Override protected void onStop() {
    Presenter presenter = createPresenter();
    if (presenter != null) {
      presenter.onStop();
    }
    super.onStop();
  }

  @Override protected void onDestroy() {
    Presenter presenter = createPresenter();
    if (presenter != null) {
      presenter.onDestroy();
    }
    super.onDestroy();
  }
}
