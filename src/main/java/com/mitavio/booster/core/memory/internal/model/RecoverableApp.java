/*
 * Implements the process-with-memory value: an immutable record of pid, package name, service flag
 * and memory figure, with field-by-field equality, hashing and a readable toString. Its
 * constructor is private, so instances come only from the nested Builder, which
 * RunningAppWithMemory.builder() returns. Before constructing, build verifies that all four
 * properties were set.
 */
package com.mitavio.booster.core.memory.internal.model;

final class RecoverableApp extends RunningAppWithMemory {

    private final int pid;
    private final String packageName;
    private final boolean isService;
    private final long memory;

    private RecoverableApp(
            int pid,
            String packageName,
            boolean isService,
            long memory) {
        this.pid = pid;
        // A null package name is rejected here, so later equals, hashCode and toString need no
        // null checks.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
        this.isService = isService;
        this.memory = memory;
    }

    @Override
    public int getPid() {
        return pid;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean isService() {
        return isService;
    }

    @Override
    public long getMemory() {
        return memory;
    }

    @Override
    public String toString() {
        return "RecoverableApp{"
                + "pid=" + pid + ", "
                + "packageName=" + packageName + ", "
                + "isService=" + isService + ", "
                + "memory=" + memory
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RunningAppWithMemory subclass may compare equal, since the other side is read
        // through getters; all four properties, memory included, must match.
        if (o instanceof RunningAppWithMemory) {
            RunningAppWithMemory that = (RunningAppWithMemory) o;
            return (this.pid == that.getPid())
                    && (this.packageName.equals(that.getPackageName()))
                    && (this.isService == that.isService())
                    && (this.memory == that.getMemory());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.pid;
        h *= 1000003;
        h ^= this.packageName.hashCode();
        h *= 1000003;
        h ^= this.isService ? 1231 : 1237;
        h *= 1000003;
        // Folds the 64-bit memory into 32 bits by XOR-ing its high and low halves, as
        // Long.hashCode does. Example: memory 4,294,967,297 has high half 1 and low half 1, so it
        // contributes 0.
        h ^= (int) ((this.memory >>> 32) ^ this.memory);
        return h;
    }

    static final class Builder implements RunningAppWithMemory.Builder {
        private Integer pid;
        private String packageName;
        private Boolean isService;
        /**
         * Boxed so that a property never set stays null and build can report it, distinct from a
         * set value of 0 or false.
         */
        private Long memory;
        Builder() {
        }
        @Override
        public RunningAppWithMemory.Builder setPid(int pid) {
            this.pid = pid;
            return this;
        }
        @Override
        public RunningAppWithMemory.Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
        @Override
        public RunningAppWithMemory.Builder setService(boolean isService) {
            this.isService = isService;
            return this;
        }
        @Override
        public RunningAppWithMemory.Builder setMemory(long memory) {
            this.memory = memory;
            return this;
        }
        @Override
        public RunningAppWithMemory build() {
            // Every missing property name is appended before throwing, so the message lists all
            // the gaps at once instead of only the first.
            String missing = "";
            if (pid == null) {
                missing += " pid";
            }
            if (packageName == null) {
                missing += " packageName";
            }
            if (isService == null) {
                missing += " isService";
            }
            if (memory == null) {
                missing += " memory";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RecoverableApp(
                    this.pid,
                    this.packageName,
                    this.isService,
                    this.memory);
        }
    }
}
