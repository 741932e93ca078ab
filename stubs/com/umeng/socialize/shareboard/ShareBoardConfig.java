// Stand-in for Umeng share's com.umeng.socialize.shareboard.ShareBoardConfig: the texts of the share
// board. Only what the app's callers need.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private String titleText;
    private String cancelButtonText;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
