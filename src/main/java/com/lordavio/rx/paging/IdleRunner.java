package com.lordavio.rx.paging;

/**
 * Process to be executed in idle mode.
 *
 * @param <V> type of the loaded values
 */
public abstract class IdleRunner<V> implements Loader<V>, Remover<V> {
  protected final LoadController controller;

  protected IdleRunner(LoadController controller) {
    this.controller = controller;
  }

  /**
   * Checks whether the loader is idle, calling {@link #onBusy()} when it is running.
   *
   * @return True if is idle, false otherwise.
   */
  public boolean runIfIdle() {
    // Only checks state. It neither calls start nor runs anything; true tells the caller to
    // proceed.
    if (controller.isRunning()) {
      onBusy();
      return false;
    } else {
      return true;
    }
  }

  public abstract void onBusy();
}
