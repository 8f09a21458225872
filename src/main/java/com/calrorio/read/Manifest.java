/*
 * Holds a custom permission name as a compile-time string constant, grouped under a nested class.
 */
package com.calrorio.read;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.calrorio.read.permission.JPUSH_MESSAGE";
    }
}
