/*
 * Declares lookup by name, a varargs insert and a version query.
 */
package com.mivazo.db;

import java.util.List;

public interface JsonFileDao {
    List<JsonFile> findByFileName(String fileName);

    void insertJsonFiles(JsonFile... jsonFiles);

    double findVersion(String fileName);

}
