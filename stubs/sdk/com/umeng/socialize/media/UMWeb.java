// Stand-in for Umeng share's UMWeb (com.umeng.socialize, served by no registry): a link to share; nothing is
// shared here, so only its title is kept.
package com.umeng.socialize.media;

public class UMWeb {
    private String title;

    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
