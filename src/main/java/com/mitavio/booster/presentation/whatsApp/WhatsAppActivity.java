/*
 * Shows WhatsApp media files in a three-column grid, lets the user tick files, and deletes the
 * ticked ones after a confirm dialog, while a bottom bar shows the sizes. On resume it binds the
 * analysis service. Once connected, it either waits for a running analysis through the receiver or
 * reads the last result, then hands the items to the presenter through loadGrids; the view methods
 * below take the presenter's output. Tapping an item saves the list and selection to
 * WhatsAppPreferences and opens the pager screen, and on return the edited selection is reloaded
 * and reapplied. selectedPaths and selectedSize are the selection state that the listener, the
 * return handler and showSuccess keep in step.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.QueryCallbacks;
import com.mitavio.booster.core.base.ServiceConnector;
import com.mitavio.booster.core.whatsApp.WhatsAppAnalyzer;
import com.mitavio.booster.core.whatsApp.WhatsAppService;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeReceiver;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeUseCase;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.BaseActivityModule;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.whatsApp.adapter.GalleryAdapter;
import com.mitavio.booster.presentation.whatsApp.adapter.GridItem;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;
import com.mitavio.booster.presentation.whatsApp.ui.WhatsAppBottomBarView;
import com.lordavio.analytics.Analytics;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.activity.PresenterActivity;
import com.lordavio.util.app.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WhatsAppActivity extends PresenterActivity implements WhatsAppPresenter.WhatsAppView {

    @Inject WhatsAppPresenter presenter;
    @Inject WhatsAppPreferences preferences;
    @BindView(R.id.pvLoading)
    protected ProgressBar pvLoadingProgress;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rvRecyclerContent)
    protected RecyclerView rvRecyclerContent;
    @BindView(R.id.bvSummary)
    protected WhatsAppBottomBarView bvSummary;

    /**
     * Identifiers of the ticked files; this is the list passed to the presenter for loading and
     * deletion and saved before the pager opens.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Total in bytes of the ticked files, adjusted on each toggle and recomputed by updateSummary;
     * the delete dialog shows it.
     */
    private long selectedSize = 0L;

    /**
     * Set when the service connects and set to null on disconnect; the receiver's onComplete reads
     * the result through it.
     */
    private WhatsAppAnalyzer scanner;

    private GalleryAdapter galleryAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Position in mediaFiles of the last tapped item, used as the fallback scroll position when
     * the pager returns no "position" extra.
     */
    private int selectedIndex;
    /**
     * Set by showGrids; updateSummary, onActivityResult and the item taps iterate or search it, so
     * they need showGrids to have run first.
     */
    private List<MediaFileGrid> mediaFiles;

    public static Intent createIntent(Context context, boolean backToMain) {
        Intent i = new Intent(context, WhatsAppActivity.class);
        // navigateBack reads this flag to decide whether MainActivity is started when the user
        // leaves through the up button.
        i.putExtra("backToMain", backToMain);
        return i;
    }

    public static void start(Context context, boolean backToMain) {
        context.startActivity(createIntent(context, backToMain));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        // Binding must follow setContentView because it looks up the views in the inflated layout,
        // and must come before setToolbarTitle and setupRecycler, which use them.
        ButterKnife.bind(this);
        injectDependencies();
        setToolbarTitle(getString(R.string.whatsapp_title));
        setupRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding on each resume pairs with the unbind in onPause; the connector's
        // onServiceConnected then chooses between waiting for a running analysis and reading the
        // stored result.
        serviceConnection.bind(this, WhatsAppService.createIntent(this), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12363 is the request code used when onItemClick opens the pager, so this branch handles
        // only the pager's return.
        if (requestCode == 12363 && data.getExtras() != null) {
            // Scroll to the currently seen item
            int selectedIndex = data.getIntExtra("position", this.selectedIndex);
            layoutManager.scrollToPosition(selectedIndex);

            // Apply selected items
            List<String> resultSelected = preferences.loadSelected();
            if (resultSelected != null) {
                selectedPaths.clear();
                selectedPaths.addAll(resultSelected);
                // Resetting the checked flag of every item from the list makes the grid match the
                // toggles made in the pager, including items unticked there.
                for (MediaFileGrid item : mediaFiles) {
                    item.setChecked(selectedPaths.contains(item.identifier()));
                }
                galleryAdapter.notifyDataSetChanged();
                // The pager changed the selection without going through the listener, so the total
                // is summed again from scratch instead of adjusted.
                updateSummary();

                // Update toolbar icon
                boolean shouldBeVisible = selectedPaths.size() > 0;
                setDeleteVisible(shouldBeVisible);
            }
        }
    }

    private void updateSummary() {
        // Adds the size of each item whose identifier is in selectedPaths; for example, ticked
        // files of 2 MB and 3 MB give 5 MB. An item listed twice in mediaFiles would be counted
        // twice.
        selectedSize = 0;
        for (MediaFileGrid item : mediaFiles) {
            if (selectedPaths.contains(item.identifier())) {
                selectedSize += item.size();
            }
        }
        bvSummary.setRecoverableStorageSize(selectedSize);
        bvSummary.rebuildBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is unregistered and the service unbound here, and both are attached again
        // on the next resume.
        unbindScanService();
        serviceConnection.unbind(this);
    }


    /**
     * Setup the RecyclerView and assign a GridLayoutManager.
     */
    private void setupRecycler() {
        galleryAdapter = new GalleryAdapter();

        // Use GridLayoutManager always and set the span size
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 fills the whole row
                switch (galleryAdapter.getItemViewType(position)) {
                    case 1: {
                        return 3;
                    }
                    default: {
                        return 1;
                    }
                }
            }
        });
        rvRecyclerContent.setHasFixedSize(true);
        rvRecyclerContent.setLayoutManager(layoutManager);

        // Always register listener
        galleryAdapter.setListener(itemListener);
        rvRecyclerContent.setAdapter(galleryAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items
        getMenuInflater().inflate(R.menu.activity_whatsapp, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true so the delete action counts as consumed.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // navigateBack may start MainActivity first; this screen then finishes in either
                // case, and the super call supplies the return value.
                navigateBack();
                finish();
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.action_delete_items:
                showDeleteDialog();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Show the dialog to delete the selected items. It shows how many items will be deleted
     * and the total size.
     */
    private void showDeleteDialog() {
        String title = getString(R.string.whatsapp_delete_title);
        // The count picks the plural form and also fills the first placeholder, and the formatted
        // total fills the second; for example, 3 files come out as a three-item message with the
        // summed size.
        String message = getResources().getQuantityString(R.plurals.whatsapp_confirm_delete, selectedPaths.size(), selectedPaths.size(), formatSize(selectedSize));

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the live selection list to the presenter; showSuccess later clears
                        // this same list.
                        presenter.loadFiles(selectedPaths);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackEvent("whatsapp", "dashboard_whatsapp_detail_delete_discard");
                    }
                })
                .show();
    }

    /**
     * Show the loading progress.
     */
    private void showLoading() {
        setLoading(true);
    }

    private void onBundleReceived(Bundle bundle) {
        setLoading(true);
    }

    /**
     * Stop listening to the scan and pass the items to the presenter.
     *
     * @param items The {@link AnalysisItem} collection.
     */
    private void onItemsLoaded(Collection<AnalysisItem> items) {
        // Injection has set presenter by the time a scan completes; the receiver is unregistered
        // first so later scan broadcasts do not reload the grid again.
        if (presenter != null) {
            unbindScanService();
            presenter.loadGrids(items, selectedPaths);
        }
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
        // Once the toolbar becomes the action bar, the action bar controls the shown title, so the
        // title is set again there; the up arrow is what produces the android.R.id.home case.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void injectDependencies() {
        // Fills presenter and preferences through a subcomponent built with this activity, so it
        // must run before either field is used.
        getComponent()
                .createWhatsAppSubcomponent(new BaseActivityModule(this))
                .inject(this);
    }

    protected AppComponent getComponent() {
        return ((MainApplication) getApplication()).getAppComponent();
    }

    private void bindScanService() {
        // Registering makes the receiver's start, progress and complete callbacks reach this
        // activity until onItemsLoaded or onPause unregisters it.
        scanPresenter.register(this);
    }

    private void unbindScanService() {
        scanPresenter.unregister(this);
    }

    private final GalleryAdapter.SelectionListener itemListener = new GalleryAdapter.SelectionListener() {
        @Override
        public void onItemChecked(MediaFileGrid item, boolean isChecked) {
            // Example: with 3 MB already ticked, ticking a 2 MB file makes the total and the bar 5
            // MB, and unticking it brings both back to 3 MB. remove drops the first matching
            // identifier.
            if (isChecked) {
                selectedPaths.add(item.identifier());
                selectedSize += item.size();
                bvSummary.addRecoverableSize(item.size());
            } else {
                selectedPaths.remove(item.identifier());
                selectedSize -= item.size();
                bvSummary.removeRecoverableSize(item.size());
            }

            // Update visibility of delete icon
            boolean shouldBeVisible = selectedPaths.size() > 0;
            setDeleteVisible(shouldBeVisible);
        }

        @Override
        public void onItemClick(MediaFileGrid item) {
            // The pager builds its pages from preferences, so the full list and current selection
            // are saved before launch; the index tells it which page to open first.
            selectedIndex = mediaFiles.indexOf(item);
            preferences.saveElements(mediaFiles);
            preferences.saveSelected(selectedPaths);

            Intent intent = WhatsAppViewPagerActivity.createIntent(WhatsAppActivity.this, selectedIndex);
            startActivityForResult(intent, 12363);
        }
    };

    /*
        START OF THE VIEW
     */
    @Override
    protected Presenter.View createView() {
        // The base class gets this activity as the view and the injected presenter from these two
        // methods.
        return getView();
    }

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    protected WhatsAppPresenter getPresenter() {
        return presenter;
    }

    protected WhatsAppPresenter.WhatsAppView getView() {
        return this;
    }

    @Override
    public void setLoading(boolean isLoading) {
        pvLoadingProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void setDeleteVisible(boolean visible) {
        // The delete item is looked up by id in the toolbar menu, so this relies on the options
        // menu having been inflated.
        Menu menu = toolbar.getMenu();
        MenuItem mnuDelete = menu.findItem(R.id.action_delete_items);
        mnuDelete.setVisible(visible);
    }

    public void trackEvent(String category, String action) {
        Analytics.trackEvent(getApplicationContext(), category, action);
    }

    @Override
    public void clearItems() {
        // Only records analytics events for the deletion.
        trackEvent("whatsapp", "dashboard_whatsapp_detail_delete");
        trackEvent("batch", "delete_whatsapp_files");
    }

    public void navigateBack() {
        // MainActivity is started only when this screen was launched with backToMain set to true.
        if (getIntent().getBooleanExtra("backToMain", false)) {
            startActivity(MainActivity.createIntent(this));
        }
        trackEvent("whatsapp", "dashboard_whatsapp_detail_back");
    }

    @Override
    public void showSuccess() {
        // After a successful delete, the ticked items are removed from the adapter and the
        // selection list and total are reset, so a new selection starts from zero.
        setDeleteVisible(false);
        galleryAdapter.removeItems(selectedPaths);
        selectedSize = 0;
        selectedPaths.clear();
    }

    /**
     * Listen to the scan and start a new analysis.
     */
    @Override
    public void showChecked() {
        // The receiver is registered before the analysis starts so that its start and completion
        // callbacks reach this activity.
        bindScanService();
        WhatsAppService.startAnalysis(this, true, true);
    }

    @Override
    public void showItems(List<GridItem> files) {
        galleryAdapter.setItems(files);
    }

    @Override
    public void showNothingSelected() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.whatsapp_error_delete_title))
                .setMessage(getResources().getString(R.string.whatsapp_error_delete_message))
                .setPositiveButton(getResources().getString(android.R.string.ok), null)
                .create()
                .show();
    }

    @Override
    public void showGrids(List<MediaFileGrid> grids) {
        // Keeps the presenter's list as mediaFiles for the summary, the pager's return and item
        // taps.
        this.mediaFiles = grids;
    }

    @Override
    public void showEmpty() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.whatsapp_error_no_files_title))
                .setMessage(getResources().getString(R.string.whatsapp_error_no_files_message))
                .setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the no-files dialog also closes this screen.
                        closeScreen();
                    }
                })
                .create()
                .show();
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void showGridSelection(List<MediaFileGrid> files) {
        // This local sum covers all the given files and becomes the WhatsApp storage size, while
        // this.selectedSize, recomputed by updateSummary, becomes the recoverable size; for
        // example, 10 MB of files with 4 MB ticked set 10 MB and 4 MB.
        long selectedSize = 0L;
        for (MediaFileGrid item : files) {
            selectedSize += item.size();
        }
        updateSummary();
        bvSummary.setWhatsAppStorageSize(selectedSize);
        bvSummary.setFreeStorageSize(DeviceUtils.getAvailableStorageBytes());
        bvSummary.setRecoverableStorageSize(this.selectedSize);
        // The bar is redrawn once, after all three sizes are set.
        bvSummary.rebuildBar();
    }

    private final WhatsAppAnalyzeReceiver scanPresenter = new WhatsAppAnalyzeReceiver(new QueryCallbacks() {
        @Override
        public void onStart() {
            // Callbacks of the scan receiver: start shows the spinner, and completion reads the
            // analyzer's result.
            showLoading();
        }

        @Override
        public void onProgress(Bundle bundle) {
            onBundleReceived(bundle);
        }

        @Override
        public void onComplete(Bundle bundle) {
            // The result is produced on a computation thread and delivered on the main thread,
            // where views may be touched; a null result is ignored.
            scanner.getAnalysisResult().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new Action1<WhatsAppAnalyzeUseCase.AnalyzeResult>() {
                @Override
                public void call(WhatsAppAnalyzeUseCase.AnalyzeResult result) {
                    if (result != null) {
                        onItemsLoaded(result.getItems());
                    }
                }
            });
        }

    });

    private final ServiceConnector serviceConnection = new ServiceConnector() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            super.onServiceConnected(name, binder);
            // The binder is a LocalBinder, which gives the analyzer instance directly.
            scanner = (WhatsAppAnalyzer) ((LocalBinder) binder).getService();
            if (scanner != null) {
                // If an analysis is running, the spinner is shown and this activity waits for the
                // receiver's completion; otherwise the last stored result is read.
                if (scanner.isAnalyzing()) {
                    showLoading();
                    bindScanService();
                } else {
                    scanner.getAnalysisResult().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new Action1<WhatsAppAnalyzeUseCase.AnalyzeResult>() {
                        @Override
                        public void call(WhatsAppAnalyzeUseCase.AnalyzeResult result) {
                            // A non-empty result is shown at once; an empty or null one goes to
                            // showChecked, which starts a new analysis.
                            if (result != null && result.getItems().size() > 0) {
                                onItemsLoaded(result.getItems());
                            } else {
                                showChecked();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            super.onServiceDisconnected(name);
            // Cleared so later callbacks do not reach a disconnected service.
            scanner = null;
        }
    };

    private String formatSize(long size) {
        String formatted = Formatter.formatFileSize(this, size);
        // Formatter adds a unit after a space; the spaces are removed, so for example "5.00 MB"
        // becomes "5.00MB".
        return formatted.replace(" ", "");
    }
}
