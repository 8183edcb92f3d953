// Stand-in for the host desktop's API: the desktop's settings, read from the system properties
// (-Dname=value).
package edu.stanford.smi.protege.util;

public class ApplicationProperties {
    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
