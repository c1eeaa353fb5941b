/*
 * Holds the name of a custom permission as a constant.
 */
package com.privilia.jogodabola2;

public final class Manifest {

    public final static class permission {
        public static final String C2D_MESSAGE = "com.privilia.jogodabola2.permission.C2D_MESSAGE";
    }
}
