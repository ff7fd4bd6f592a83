/*
 * Declares a varargs insert for login rows and no reads.
 */
package com.mivazo.db;

public interface LoginFileDao {
    void insertLoginFiles(LoginFile... loginFile);

}
