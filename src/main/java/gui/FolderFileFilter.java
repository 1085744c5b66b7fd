package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that lists folders, and files ending in the given extension when one is
 * given. An empty extension lists folders alone.
 */
public class FolderFileFilter extends FileFilter {

    private String extension;
    private String description;

    public FolderFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public boolean accept(File file) {
        return file.isDirectory() || (extension.length() > 0 && file.getName().endsWith(extension));
    }

    public String getDescription() {
        return description;
    }
}
