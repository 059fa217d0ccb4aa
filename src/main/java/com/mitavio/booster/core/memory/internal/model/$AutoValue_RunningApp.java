/*
 * Holds the three properties of a running process as an immutable value with field-by-field
 * equality and hashing, plus a builder that checks every property was set. The builder creates the
 * Parcelable subclass AutoValue_RunningApp, which passes its arguments up to this abstract class's
 * constructor, so the state and value semantics live here.
 */
package com.mitavio.booster.core.memory.internal.model;

abstract class $AutoValue_RunningApp extends RunningApp {

    private final int pid;
    private final String packageName;
    private final boolean isService;

    $AutoValue_RunningApp(
            int pid,
            String packageName,
            boolean isService) {
        this.pid = pid;
        // Rejecting a null package name up front lets equals, hashCode and toString dereference it
        // without checks.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
        this.isService = isService;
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
    public String toString() {
        return "RunningApp{"
                + "pid=" + pid + ", "
                + "packageName=" + packageName + ", "
                + "isService=" + isService
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any RunningApp implementation and compares through its getters, so an
        // instance of another subclass with the same pid, package name and service flag compares
        // equal.
        if (o instanceof RunningApp) {
            RunningApp that = (RunningApp) o;
            return (this.pid == that.getPid())
                    && (this.packageName.equals(that.getPackageName()))
                    && (this.isService == that.isService());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying and then XOR-ing; the boolean contributes 1231 or
        // 1237, the same values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= this.pid;
        h *= 1000003;
        h ^= this.packageName.hashCode();
        h *= 1000003;
        h ^= this.isService ? 1231 : 1237;
        return h;
    }

    static final class Builder implements RunningApp.Builder {
        /**
         * The fields are boxed so they stay null until their setter runs, which lets build tell an
         * unset pid or flag apart from a real 0 or false.
         */
        private Integer pid;
        private String packageName;
        private Boolean isService;
        Builder() {
        }
        @Override
        public RunningApp.Builder setPid(int pid) {
            this.pid = pid;
            return this;
        }
        @Override
        public RunningApp.Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
        @Override
        public RunningApp.Builder setService(boolean isService) {
            this.isService = isService;
            return this;
        }
        @Override
        public RunningApp build() {
            // The name of every unset property is collected so one exception reports all of them;
            // setPackageName(null) also counts as unset.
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
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RunningApp(
                    this.pid,
                    this.packageName,
                    this.isService);
        }
    }

}
