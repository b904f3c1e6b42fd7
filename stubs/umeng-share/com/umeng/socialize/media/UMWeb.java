// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMWeb), written from its callers.
package com.umeng.socialize.media;

/** A web page to share: link, title and description (the thumbnail rides only with the platform SDKs, not in a text share). */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
