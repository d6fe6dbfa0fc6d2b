// Stand-in for the Pgyer new-version info, which no registry serves.
package com.pgyersdk.javabean;

public class AppBean {

    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
