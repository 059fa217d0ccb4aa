/*
 * Presenter that, on resume, takes an Action2 from its provider, runs it if there is one, and then
 * always tells the view to close.
 */
package com.mitavio.booster.presentation.deepLink;

import com.mitavio.booster.deeplink.handler.Action2;
import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.mvp.presenter.Presenter;

public class DeepLinkPresenter extends ProgressPresenter<DeepLinkPresenter.DeepLinkView> {
    private final Provider<Action2> sessionProvider;

    public DeepLinkPresenter(Provider<Action2> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public void resume() {
        Action2 action = sessionProvider.get();

        // A null action means there is nothing to run; the view is still closed.
        if (action != null) {
            action.run();
        }

        getView().close();
    }

    public interface DeepLinkView extends Presenter.View {
        void close();
    }
}
