/*
 * Binds IdleRunner to App and adds the AppLocalDataSource contract, so one abstract type both runs
 * IdleRunner's loading over apps and meets that contract.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.data.repository.AppLocalDataSource;
import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.paging.IdleRunner;
import com.lordavio.rx.paging.LoadController;

public abstract class AppRepository extends IdleRunner<App> implements AppLocalDataSource {

    protected AppRepository(LoadController controller) {
        super(controller);
    }
}
