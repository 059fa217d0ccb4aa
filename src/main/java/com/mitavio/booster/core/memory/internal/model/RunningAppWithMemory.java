/*
 * Defines the process value that carries a memory figure and is shown by its package name in
 * display lists. builder() returns RecoverableApp's builder, so RecoverableApp is the concrete
 * type produced, for example by RunningAppMemoryMapper.
 */
package com.mitavio.booster.core.memory.internal.model;

import com.mitavio.booster.environment.sized.DisplayItem;

public abstract class RunningAppWithMemory implements DisplayItem {

    public static Builder builder() {
        return new RecoverableApp.Builder();
    }

    @Override
    public String getDisplayText() {
        return getPackageName();
    }

    public abstract int getPid();
    public abstract String getPackageName();
    public abstract boolean isService();
    public abstract long getMemory();

    public interface Builder {
        Builder setPid(int pid);
        Builder setMemory(long memory);
        Builder setPackageName(String name);
        Builder setService(boolean isService);

        RunningAppWithMemory build();
    }
}
