/*
 * Injection entry point that fills a BoardServiceImpl's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.services.BoardServiceImpl;

public interface BoardServiceInjector {
    void inject(BoardServiceImpl boardServiceImpl);
}
