/*
 * Holds one file entry: an int id, a title and a URL. They are set only by the constructor and
 * read back through getters, with no setters.
 */
package com.tornetra.net.course_details_module.models;

/**
 * One "title@@url" part of a video's file string.
 */
public class FileItem {
    private int id;
    private String title;
    private String fileUrl;

    public FileItem(int id, String title, String fileUrl) {
        this.id = id;
        this.title = title;
        this.fileUrl = fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
