/*
 * Holds a single string constant naming a permission, nested in a permission class.
 */
package com.qualenix.americansignlanguage;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.qualenix.americansignlanguage.permission.C2D_MESSAGE";
    }
}
