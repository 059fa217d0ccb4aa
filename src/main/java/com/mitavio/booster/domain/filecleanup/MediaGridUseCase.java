/*
 * Turns scan results into one flat list for a media grid. Items whose identifier is an image or
 * video become MediaFileGrid cells, checked when their identifier is in the args' selection. The
 * cells are sorted largest first and split into huge, medium and small size groups. They are then
 * flattened with a header before each non-empty group. The Rx chain runs filter, map, sorted,
 * reduce and flatMap in that order, and the whole list is emitted as one value once the source is
 * exhausted.
 */
package com.mitavio.booster.domain.filecleanup;

import com.mitavio.booster.R;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.presentation.whatsApp.adapter.GridHeaderItem;
import com.mitavio.booster.presentation.whatsApp.adapter.GridItem;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;
import com.mitavio.booster.util.MediaTypes;
import com.lordavio.rx.func.ObservableFactory;

import rx.functions.Func2;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MediaGridUseCase implements ObservableFactory<MediaGridUseCase.MediaGridArgs> {

    @Override public Observable<List<GridItem>> toObservable(final MediaGridArgs args) {
        // Size groups: 1 huge, 2 medium, 3 small
        Map<Integer, List<MediaFileGrid>> result = new android.support.v4.util.ArrayMap<>();
        // The seed map is built once per toObservable call and reduce appends into it, so every
        // subscription to the returned Observable adds to these same three lists.
        result.put(1, new ArrayList<MediaFileGrid>());
        result.put(2, new ArrayList<MediaFileGrid>());
        result.put(3, new ArrayList<MediaFileGrid>());

        return Observable.from(args.items)
                .filter(new rx.functions.Func1<AnalysisItem, Boolean>() {
                    @Override public Boolean call(AnalysisItem items) {
                        return isMedia(items);
                    }

                    public Boolean isMedia(AnalysisItem item) {
                        // Media detection is given only the identifier, not the item's size or
                        // contents.
                        return MediaTypes.isImage(item.getIdentifier())
                                || MediaTypes.isVideo(item.getIdentifier());
                    }
                })
                .map(new rx.functions.Func1<AnalysisItem, MediaFileGrid>() {
                    public MediaFileGrid toGrid(AnalysisItem item) {
                        // An item is checked exactly when its identifier appears in the args'
                        // identifiers; contains compares the strings with equals.
                        final boolean contains = args.identifiers.contains(item.getIdentifier());
                        MediaFileGrid grid = MediaFileGrid
                                .create(item.getIdentifier(), item.getSize());
                        grid.setChecked(contains);
                        return grid;
                    }

                    @Override public MediaFileGrid call(AnalysisItem analysisItem) {
                        return toGrid(analysisItem);
                    }
                })
                .sorted(new Func2<MediaFileGrid, MediaFileGrid, Integer>() {
                    @Override
                    public Integer call(MediaFileGrid gridOne, MediaFileGrid gridTwo) {
                        // Comparing gridTwo against gridOne puts larger sizes first; e.g. sizes 5
                        // and 9 give 9 - 5 = 4 > 0, so 9 sorts ahead. The long difference is
                        // reduced to -1, 0 or 1 because the comparator must return an Integer.
                        final long compareSize = gridTwo.size() - gridOne.size();
                        if (compareSize > 0) {
                            return 1;
                        } else if (compareSize < 0) {
                            return -1;
                        }
                        return 0;
                    }
                })
                .reduce(result, new Func2<Map<Integer, List<MediaFileGrid>>, MediaFileGrid, Map<Integer, List<MediaFileGrid>>>() {
                    // Because sorting runs first, items reach this accumulator largest first and
                    // each group keeps that order. The bounds are strict: 307201 bytes goes to
                    // group 1, exactly 307200 to group 2, 10241 to group 2, and 10240 or less to
                    // group 3.
                    @Override public Map<Integer, List<MediaFileGrid>> call(
                            Map<Integer, List<MediaFileGrid>> items,
                            MediaFileGrid item) {
                        // over 300 KB
                        if (item.size() > 307200L) {
                            items.get(1).add(item);
                        // over 10 KB
                        } else if (item.size() > 10240L) {
                            items.get(2).add(item);
                        } else {
                            items.get(3).add(item);
                        }
                        // Returns the same map instance, so every item lands in the seed.
                        return items;
                    }
                })
                .flatMap(new rx.functions.Func1<Map<Integer, List<MediaFileGrid>>, Observable<List<GridItem>>>() {
                    // reduce emits exactly once, also for an empty source where it emits the seed.
                    // This mapping therefore runs once and always yields a list.
                    @Override public Observable<List<GridItem>> call(
                            Map<Integer, List<MediaFileGrid>> integerListMap) {
                        return toItems(integerListMap);
                    }

                    public Observable<List<GridItem>> toItems(
                            Map<Integer, List<MediaFileGrid>> integerListMap) {
                        List<GridItem> listMediaGrid = new ArrayList<>();

                        // Groups go in huge, medium, small order, and a header is added only when
                        // its group has items; with no media at all the emitted list is empty.
                        // Example: two huge files and one small file give header, 2 cells, header,
                        // 1 cell.
                        if (integerListMap.get(1).size() > 0) {
                            GridHeaderItem headerItem = new GridHeaderItem(
                                    R.string.whatsapp_grid_title_huge_files);
                            listMediaGrid.add(headerItem);
                            listMediaGrid.addAll(integerListMap.get(1));
                        }

                        if (integerListMap.get(2)
                                .size() > 0) {
                            GridHeaderItem headerItem = new GridHeaderItem(
                                    R.string.whatsapp_grid_title_medium_files);
                            listMediaGrid.add(headerItem);
                            listMediaGrid
                                    .addAll(integerListMap.get(2));
                        }

                        if (integerListMap.get(3)
                                .size() > 0) {
                            GridHeaderItem headerItem = new GridHeaderItem(
                                    R.string.whatsapp_grid_title_small_files);
                            listMediaGrid.add(headerItem);
                            listMediaGrid
                                    .addAll(integerListMap.get(3));
                        }
                        // emits the whole list as a single item
                        return Observable.<List<GridItem>>just(listMediaGrid);
                    }
                });
    }

    public static final class MediaGridArgs {

        Collection<AnalysisItem> items = new ArrayList<>();
        Collection<String> identifiers = new ArrayList<>();

        public MediaGridArgs(Collection<AnalysisItem> items,
                             Collection<String> identifiers) {
            // Both collections are copied at construction, so later changes to the caller's
            // collections do not affect a grid built from these args.
            this.items.addAll(items);
            this.identifiers.addAll(identifiers);
        }
    }
}
