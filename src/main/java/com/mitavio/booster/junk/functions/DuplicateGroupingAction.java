/*
 * Groups rated files by identical content into a map that is passed in on every call. Files of
 * size zero are skipped. The first item stored under a fast-hash key is the reference that later
 * items with that key are checked against. The streaming SHA-1 of a file is computed only when a
 * second file shares its key, and the result is stored on the FileItem so it is not computed
 * again.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DuplicateGroupingAction implements rx.functions.Action2<Map<String, List<RatedItem<FileItem>>>, RatedItem<FileItem>> {

    private final FileEnvironment hashProvider;

    public DuplicateGroupingAction(FileEnvironment hashProvider) {
        this.hashProvider = hashProvider;
    }

    @Override
    public void call(Map<String, List<RatedItem<FileItem>>> map, RatedItem<FileItem> item) {
        FileItem fileItem = item.getItem();

        if (fileItem.getSize() == 0) {
            return;
        }

        List<RatedItem<FileItem>> grouping = map.get(fileItem.getFastHash());
        if(grouping == null) {
            grouping = new ArrayList<>();
            map.put(fileItem.getFastHash(), grouping);
        }

        // Example: A and B share fast hash f and size 10 and their full hashes match, so B joins A
        // under f. C also has key f but size 12, so it goes to a list under "f:" followed by C's
        // full hash.
        if (!grouping.isEmpty()) {

            FileItem firstFile = grouping.get(0).getItem();
            // A file with the same key but a different size or full hash starts its own group.
            boolean sameSize = firstFile.getSize() == fileItem.getSize();

            if (sameSize && firstFile.getHash() == null) {
                String hash = hashProvider.computeSha1Streaming(firstFile);
                firstFile.setHash(hash);
            }
            if (fileItem.getHash() == null) {
                String hash = hashProvider.computeSha1Streaming(fileItem);
                fileItem.setHash(hash);
            }
            if (sameSize && firstFile.getHash().equals(fileItem.getHash())) {
                // Even when the two hashes match, an empty full hash drops the item.
                if (fileItem.getHash().isEmpty()) {
                    return;
                }
                grouping.add(item);
            } else if (!fileItem.getHash().isEmpty()) {
                String key = fileItem.getFastHash() + ":" + fileItem.getHash();
                List<RatedItem<FileItem>> own = map.get(key);
                if (own == null) {
                    own = new ArrayList<>();
                    map.put(key, own);
                }
                own.add(item);
            }

        } else {
            grouping.add(item);
        }

    }
}
