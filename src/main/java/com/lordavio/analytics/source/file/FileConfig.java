package com.lordavio.analytics.source.file;

/**
 * The contents of an external config file, read by Gson: the install source, manufacturer and
 * device a preloaded build reports.
 */
class FileConfig {

    private String source;
    private String manufacturer;
    private String device;

    String getSource() {
        return source;
    }

    String getManufacturer() {
        return manufacturer;
    }

    String getDevice() {
        return device;
    }

    /**
     * A config is usable only when it names all three values.
     */
    boolean isValid() {
        return notEmpty(source) && notEmpty(manufacturer) && notEmpty(device);
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
