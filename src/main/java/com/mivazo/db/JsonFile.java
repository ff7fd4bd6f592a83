/*
 * Row holder for the JsonFile table: id, name, contents and version. flag is not among the columns
 * JsonFileDaoImpl reads or writes, so objects built by findByFileName always have flag false.
 */
package com.mivazo.db;

public class JsonFile {
    public int fileId;

    public String fileName;
    public boolean flag;
    public String fileContents;
    public double version;

    public String getFileContents() {
        return fileContents;
    }

    public String getFileName() {
        return fileName;
    }

    public double getVersion() {
        return version;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFileContents(String fileContents) {
        this.fileContents = fileContents;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVersion(double version) {
        this.version = version;
    }
}
