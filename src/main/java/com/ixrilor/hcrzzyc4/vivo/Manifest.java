/*
 * Declares a single permission name string in a nested permission class.
 */
package com.ixrilor.hcrzzyc4.vivo;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN="com.ixrilor.hcrzzyc4.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
