package com.lordavio.maxwell.framework.catalog;

/**
 * Resources the catalog reads.
 */
public class Constants {

    public static class Raw {
        /**
         * The catalog JSON: an object with the arrays "featuredApps" and "apps".
         */
        public static final int catalog = R.raw.catalog;
    }
}
