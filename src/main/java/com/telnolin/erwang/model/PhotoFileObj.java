/*
 * Serializable holder of a stored file's id, path, type, name and absolute path, so it can travel
 * in an Intent extra or a Bundle. Fields are filled through setters, and only the absolute path
 * has a getter.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;

/**
 * The stored file of a spot check photo or video.
 */
public class PhotoFileObj implements Serializable {
    private String id;
    private String filePath;
    private String fileType;
    private String fileName;
    private String absolutePath;

    public void setId(String id) {
        this.id = id;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
