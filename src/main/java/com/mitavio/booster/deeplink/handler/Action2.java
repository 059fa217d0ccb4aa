/*
 * A single command with no arguments; run performs its one side effect.
 */
package com.mitavio.booster.deeplink.handler;

public interface Action2 {
    void run();
}
