package com.lordavio.board.persistance.data.posts.repository.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.paging.LoadController;

/**
 * Keeps the lifetime of the post cache: start() when the cache is filled, stop() when it is
 * emptied. The cache counts as running (valid) for limit milliseconds after start(). The start time
 * is kept in the "board_cache" preferences, so it outlives the process like the cache itself.
 */
public class PostLoadController implements LoadController {
    private static final String PREFERENCES = "board_cache";
    private static final String KEY_START = "cache_start";

    private final SharedPreferences preferences;
    private final Clock clock;
    private final long limit;

    public PostLoadController(Context context, Clock clock, long limit) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.clock = clock;
        this.limit = limit;
    }

    @Override
    public void start() {
        preferences.edit().putLong(KEY_START, clock.currentTime()).apply();
    }

    @Override
    public void stop() {
        preferences.edit().remove(KEY_START).apply();
    }

    @Override
    public boolean isRunning() {
        if (!preferences.contains(KEY_START)) {
            return false;
        }
        long elapsed = clock.currentTime() - preferences.getLong(KEY_START, 0);
        return elapsed >= 0 && elapsed < limit;
    }
}
