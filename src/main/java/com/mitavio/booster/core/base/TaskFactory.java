/*
 * Maps a service action and its extras to the Task that handles it.
 */
package com.mitavio.booster.core.base;

import android.content.Context;
import android.os.Bundle;

public interface TaskFactory {

  Task createTask(Context cotnext, String action, Bundle extras);
}
