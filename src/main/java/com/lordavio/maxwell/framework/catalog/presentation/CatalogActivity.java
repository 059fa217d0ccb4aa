package com.lordavio.maxwell.framework.catalog.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.lordavio.activity.PresenterActivity;
import com.lordavio.maxwell.framework.catalog.CatalogEventReceiver;
import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogActivityComponent;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogDataComponent;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogDependencies;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogEntityComponent;
import com.lordavio.maxwell.framework.catalog.di.module.ActivityModule;
import com.lordavio.maxwell.framework.catalog.di.module.ContextModule;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.util.app.MarketIntents;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The catalog of the publisher's apps: a header, the featured app and a grid of all the other
 * apps. Tapping an app opens its store page.
 */
public class CatalogActivity extends PresenterActivity implements CatalogPresenter.CatalogView {

    /**
     * How long a loaded catalog stays in the cache before it is read again, in milliseconds.
     */
    public static final long catalogConfig = TimeUnit.DAYS.toMillis(1);

    private static final String EXTRA_PARENT_ACTIVITY = "parentActivity";

    @Inject
    CatalogPresenter presenter;

    @Inject
    CatalogAdapter adapter;

    private RecyclerView recyclerView;
    private View progressView;

    /**
     * With a parent activity, leaving the catalog opens that activity, for a catalog started
     * from outside the app's screens (a deep link); null just closes the catalog.
     */
    public static Intent createIntent(Context context, Class<? extends Activity> parentActivity) {
        Intent intent = new Intent(context, CatalogActivity.class);
        if (parentActivity != null) {
            intent.putExtra(EXTRA_PARENT_ACTIVITY, parentActivity.getName());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        injectDependencies();
        initViews();
    }

    private void injectDependencies() {
        CatalogDependencies dependencies = CatalogDataComponent.builder()
                .entityComponent(CatalogEntityComponent.create())
                .contextModule(new ContextModule(this))
                .activityModule(new ActivityModule(this, catalogConfig))
                .build();
        CatalogActivityComponent.builder()
                .dependencies(dependencies)
                .build()
                .inject(this);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.catalog_title);
        }
        progressView = findViewById(R.id.catalogProgress);
        recyclerView = (RecyclerView) findViewById(R.id.rvCatalog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setActivity(this);
    }

    @Override
    protected Presenter.View createView() {
        return this;
    }

    @Override
    protected Presenter createPresenter() {
        return presenter;
    }

    /**
     * The adapter binds its featured row from the data, so it is attached once the apps are
     * there.
     */
    @Override
    public void showApps(Collection<CatalogApp> featuredApps, Collection<CatalogApp> allApps) {
        adapter.setApps(featuredApps, allApps);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Opens the app's product link, or its store page when the link is empty or a store link.
     */
    public void openApp(CatalogApp app) {
        sendBroadcast(CatalogEventReceiver.createAppOpenedIntent(this, app.getPackageName()));
        String productUrl = app.getProductUrl();
        if (productUrl == null || productUrl.isEmpty() || MarketIntents.isStoreUrl(productUrl)) {
            MarketIntents.openPlayStore(this, app.getPackageName());
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productUrl)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        sendBroadcast(CatalogEventReceiver.createViewBackIntent(this));
        String parentActivity = getIntent().getStringExtra(EXTRA_PARENT_ACTIVITY);
        if (parentActivity != null) {
            startActivity(new Intent().setClassName(this, parentActivity));
        }
        super.onBackPressed();
    }
}
