/*
 * Holds the string name of the app's package-scoped C2D_MESSAGE permission as a constant.
 */
package com.obtanex.learnfrench;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.obtanex.learnfrench.permission.C2D_MESSAGE";
    }
}
