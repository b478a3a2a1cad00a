package com.draridor.supervcam.modular;

/**
 * A GIF that the app has made, as stored in the database.
 */
public class ProcessedFile {
    /**
     * The file path of the GIF, as kept in the path column.
     */
    public String path;

    public ProcessedFile(String path) {
        this.path = path;
    }
}
