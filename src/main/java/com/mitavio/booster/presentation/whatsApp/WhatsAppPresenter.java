/*
 * Drives a screen that lists media files, runs a delete step and reports the outcome, talking to
 * the screen only through WhatsAppView. loadFiles turns path strings into Title objects and hands
 * them to DeleteFilesUseCase, while loadGrids asks MediaGridUseCase for grid rows. Both streams
 * are started on the injected CallScheduler and paired with a private subscriber. Each subscriber
 * gathers every emission and acts only in onCompleted, so the view is updated once per load. The
 * delete stream starts only after the path stream has completed.
 */
package com.mitavio.booster.presentation.whatsApp;

import com.mitavio.booster.domain.model.Title;
import com.mitavio.booster.domain.filecleanup.DeleteFilesUseCase;
import com.mitavio.booster.domain.filecleanup.MediaGridUseCase;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.mitavio.booster.presentation.whatsApp.adapter.GridItem;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.lordavio.rx.scheduling.CallScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WhatsAppPresenter extends ProgressPresenter<WhatsAppPresenter.WhatsAppView> {

    /**
     * Holds the DeleteFilesUseCase, which PathsSubscriber runs on the collected titles;
     * selectionUseCase below is the MediaGridUseCase used by loadGrids.
     */
    private final DeleteFilesUseCase mediaUseCase;
    private final MediaGridUseCase selectionUseCase;
    /**
     * Every stream in this presenter is started through this scheduler, together with the
     * subscriber that receives its values.
     */
    private final CallScheduler executor;

    public WhatsAppPresenter(CallScheduler executor, DeleteFilesUseCase mediaUseCase,
                             MediaGridUseCase selectionUseCase) {
        this.executor = executor;
        this.mediaUseCase = mediaUseCase;
        this.selectionUseCase = selectionUseCase;
    }

    /**
     * Wraps the given paths into {@link Title}s, which are then handed to the delete use case.
     *
     * @param paths Paths of the files to process
     */
    public void loadFiles(List<String> paths) {
        // Loading is switched on and old items are cleared before anything is scheduled;
        // SelectionSubscriber.onCompleted switches loading off at the end of the chain.
        getView().setLoading(true);
        getView().clearItems();
        // Observable.just emits the whole list once, and flatMap replaces it with a stream of a
        // single List<Title>, so PathsSubscriber normally sees one onNext. Example: paths [a, b]
        // become one list of two Titles.
        executor.schedule(rx.Observable.just(paths).flatMap(new rx.functions.Func1() {

            @Override
            public Object call(Object o) {
                // Func1 is raw here, so the input arrives as Object and is cast back to the list
                // that just() emitted.
                return toTitles((List<String>) o);
            }

            public rx.Observable<List<Title>> toTitles(List<String> paths) {
                List<Title> titles = new ArrayList<>();
                for (String path : paths) {
                    titles.add(new Title(path));
                }
                return rx.Observable.just(titles);
            }
        }), new PathsSubscriber());
    }

    /**
     * Unlike loadFiles, this neither sets loading on nor clears items, but ItemsSubscriber still
     * sets loading off when it completes.
     */
    public void loadGrids(Collection<AnalysisItem> items, Collection<String> paths) {
        executor.schedule(selectionUseCase.toObservable(new MediaGridUseCase.MediaGridArgs(items, paths)),
                new ItemsSubscriber());
    }

    /**
     * Gathers every emitted title list and, once the stream completes, starts the delete use case
     * with all of them, which chains the second stream after the first.
     */
    private class PathsSubscriber extends PostSubscriber {

        /**
         * Grows across onNext calls; an empty path list still completes and runs the delete use
         * case with no titles.
         */
        List<Title> paths = new ArrayList<>();

        @Override
        public void onNext(Object o) {
            addPaths((List<Title>) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            executor.schedule(mediaUseCase.toObservable(new DeleteFilesUseCase.DeleteFilesArgs(paths)),
                    new SelectionSubscriber());
        }

        public void addPaths(List<Title> titles) {
            // Passes the list on to PostSubscriber before adding its entries to paths.
            super.onNext(titles);
            this.paths.addAll(titles);
        }
    }

    /**
     * Reports success if any emitted value was true; with no values, checked stays false and
     * showNothingSelected is called. Loading is cleared in both branches.
     */
    private class SelectionSubscriber extends PostSubscriber {

        /**
         * Example: values false, true, false leave checked at false, true, true, so onCompleted
         * takes the success branch.
         */
        private boolean checked;

        @Override
        public void onNext(Object o) {
            accumulate((Boolean) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (checked) {
                getView().showSuccess();
                getView().showChecked();
            } else {
                getView().showNothingSelected();
            }
            getView().setLoading(false);
        }

        public void accumulate(Boolean o) {
            // Unboxes o, so each emitted value must be a non-null Boolean.
            checked |= o;
        }

    }

    /**
     * Collects every row list from the grid use case and keeps a second list of only the
     * MediaFileGrid rows, so header rows reach showItems but only media rows reach showGrids and
     * showGridSelection.
     */
    private class ItemsSubscriber extends PostSubscriber {

        private final List<GridItem> items = new ArrayList<>();
        private final List<MediaFileGrid> gridItems = new ArrayList<>();

        @Override
        public void onNext(Object o) {
            addItems((List<GridItem>) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Emptiness is judged on all rows, headers included, so a stream that emits only
            // headers still calls showItems, with empty grid lists.
            if (items.size() > 0) {
                getView().showItems(items);
                getView().showGrids(gridItems);
                getView().showGridSelection(gridItems);
            } else {
                getView().showEmpty();
            }
            getView().setLoading(false);
        }

        public void addItems(List<GridItem> items) {
            super.onNext(items);
            this.items.addAll(items);
            for (GridItem item : items) {
                if (item instanceof MediaFileGrid) {
                    gridItems.add((MediaFileGrid) item);
                }
            }
        }
    }

    /**
     * Screen callbacks: setLoading and clearItems are called at the start of loadFiles, the rest
     * from subscriber onCompleted handlers.
     */
    public interface WhatsAppView extends Presenter.View {

        void showItems(List<GridItem> paths);

        void setLoading(boolean loading);

        void showGrids(List<MediaFileGrid> grids);

        void showGridSelection(List<MediaFileGrid> titles);

        void clearItems();

        void showSuccess();

        void showChecked();

        void showNothingSelected();

        void showEmpty();
    }
}
