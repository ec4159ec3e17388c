package com.calsario.assets;

public final class R {
    public static final class string {
        /**
         * Resource id constant for the app_name string; code refers to it by name.
         */
        public static final int app_name = 2131755041;
    }
}
