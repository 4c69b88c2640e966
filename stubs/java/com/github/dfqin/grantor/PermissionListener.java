/*
 * Stand-in for com.github.dfqin:grantor, which no registry here serves: the members the app calls.
 */
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
