/*
 * Backs the board's post cache with one in-memory list, loaded lazily from a JSON file and
 * rewritten in full after each change. saveAll, save and remove edit that list under the instance
 * lock. getAll and getBySlug read a locked snapshot at subscription. saveAll starts the load
 * controller's period, and a remove that leaves the list empty stops it.
 */
package com.lordavio.board.persistance.data.posts.repository.cache;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.data.posts.repository.PostPagingSource;
import com.lordavio.rx.paging.LoadController;

import rx.Observable;
import rx.functions.Func0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The post cache: the posts in their fetched order, kept in memory and as JSON in the app's file
 * "board_posts.json". Its validity is the controller's: saveAll starts it, and emptying the cache
 * stops it. Reads run when the returned observable is subscribed.
 */
public class PostLoader implements PostPagingSource {
    private static final String TAG = "PostLoader";
    private static final String FILE_NAME = "board_posts.json";

    private final LoadController controller;
    private final File file;
    private final Gson gson = new Gson();
    /**
     * Null until first read from the file.
     */
    private List<Post> posts;

    public PostLoader(LoadController controller, Context context) {
        this.controller = controller;
        this.file = new File(context.getFilesDir(), FILE_NAME);
    }

    @Override
    public boolean isValid() {
        return controller.isRunning();
    }

    @Override
    public Observable<Collection<Post>> getAll() {
        return Observable.defer(new Func0<Observable<Collection<Post>>>() {
            @Override
            public Observable<Collection<Post>> call() {
                // defer makes the read happen at subscription, so each subscriber sees the list as
                // it is then, not as it was when getAll was called.
                return Observable.<Collection<Post>>just(copyPosts());
            }
        });
    }

    @Override
    public Observable<Post> getBySlug(final String slug) {
        return Observable.defer(new Func0<Observable<Post>>() {
            @Override
            public Observable<Post> call() {
                for (Post post : copyPosts()) {
                    if (post.getSlug() != null && post.getSlug().equals(slug)) {
                        return Observable.just(post);
                    }
                }
                return Observable.empty();
            }
        });
    }

    @Override
    public synchronized boolean saveAll(Collection<Post> values) {
        // The list is replaced before writing. Even when write fails, memory holds the new posts
        // and the controller is still started, so the cache counts as valid.
        posts = new ArrayList<>(values);
        boolean written = write();
        controller.start();
        return written;
    }

    @Override
    public synchronized boolean save(Post value) {
        // Posts match by id. Only the first match is replaced, then the whole list is written
        // again and that write's result is returned.
        List<Post> current = read();
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).getId() == value.getId()) {
                current.set(i, value);
                return write();
            }
        }
        // A post the list does not hold (a help post fetched by slug) stays out of it.
        return false;
    }

    @Override
    public synchronized boolean remove(Collection<Post> values) {
        boolean changed = false;
        // read() returns the live list rather than a copy, so iterator.remove edits the cache
        // itself. Matching is by id, so the given posts need not be the same objects.
        for (Iterator<Post> iterator = read().iterator(); iterator.hasNext(); ) {
            if (containsId(values, iterator.next().getId())) {
                iterator.remove();
                changed = true;
            }
        }
        if (changed) {
            write();
        }
        // read() above has set posts. An empty cache, whether emptied now or before, stops the
        // controller, so isValid turns false.
        if (posts.isEmpty()) {
            controller.stop();
        }
        return changed;
    }

    private static boolean containsId(Collection<Post> values, int id) {
        for (Post value : values) {
            if (value.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized like the mutators, so a snapshot is never taken while save, saveAll or remove
     * is editing the list.
     */
    private synchronized List<Post> copyPosts() {
        return new ArrayList<>(read());
    }

    private List<Post> read() {
        // Loaded only on first use. A missing, unreadable or malformed file leaves an empty list,
        // and the load is not retried because posts is no longer null.
        if (posts == null) {
            posts = new ArrayList<>();
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    List<Post> stored = gson.fromJson(reader, new TypeToken<List<Post>>() {
                    }.getType());
                    if (stored != null) {
                        posts.addAll(stored);
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "Cannot read the post cache", e);
                }
            }
        }
        return posts;
    }

    private boolean write() {
        // Writes the whole list every time. Failures are logged and reported as false, never
        // thrown.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            gson.toJson(posts, writer);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot write the post cache", e);
            return false;
        }
    }
}
