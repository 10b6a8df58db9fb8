// Stand-in for multipicker's com.kbeanie.multipicker.api.entity.ChosenFile (not served): a picked file,
// copied into the app's cache (originalPath), with its display name, size in bytes and whether the copy
// worked.
package com.kbeanie.multipicker.api.entity;

import java.util.Locale;

public class ChosenFile {
    private String originalPath;
    private String displayName;
    private long size;
    private boolean success;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** The size as e.g. "12.3 MB"; si counts in 1000s rather than 1024s. */
    public String getHumanReadableSize(boolean si) {
        int unit = si ? 1000 : 1024;
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        while (value >= unit && i < units.length - 1) {
            value /= unit;
            i++;
        }
        return i == 0 ? size + " B" : String.format(Locale.US, "%.1f %s", value, units[i]);
    }
}
