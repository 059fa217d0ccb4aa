/*
 * Turns the grouping map into a stream of the extra copies in each group, sorted by path.
 * flattenDuplicates leaves out the first item of every list and collects the rest. A group of
 * three adds two items, and a group of one adds none.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DuplicateSortFunction implements rx.functions.Func1<Map<String, List<RatedItem<FileItem>>>, rx.Observable<RatedItem<FileItem>>> {

    @Override
    public rx.Observable<RatedItem<FileItem>> call(Map<String, List<RatedItem<FileItem>>> itemMap) {
        return flattenDuplicates(itemMap);
    }

    public rx.Observable<RatedItem<FileItem>> flattenDuplicates(Map<String, List<RatedItem<FileItem>>> itemMap) {
        List<RatedItem<FileItem>> flatList = new ArrayList<>();
        Collection<List<RatedItem<FileItem>>> grouping = itemMap.values();
        for(List<RatedItem<FileItem>> list : grouping) {
            // Add the N-1 duplicates
            if(list.size() > 1) {
                flatList.addAll(list.subList(1, list.size()));
            }
        }

        // String.compareTo orders by UTF-16 code unit, so the sort is case-sensitive: "/B" comes
        // before "/a".
        Collections.sort(flatList, new Comparator<RatedItem<FileItem>>() {
            @Override
            public int compare(RatedItem<FileItem> lhs, RatedItem<FileItem> rhs) {
                return lhs.getItem().getAbsolutePath().compareTo(rhs.getItem().getAbsolutePath());
            }
        });

        // An empty map, or one that holds only single-item groups, yields an empty Observable.
        return rx.Observable.from(flatList);
    }

}
