/*
 * Holds one slot's data as public index and media fields plus a private address behind a getter
 * and setter; nothing here chooses between media and address, so callers apply that priority
 * themselves.
 */
package com.garvaren.tripleader.MyFile.SkillFile;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One photo/video slot of the skill certification: its slot index, a locally picked file (media)
 * or an already uploaded address (urlString). media takes priority when both are set.
 */
public class skillZuoPinModel {

    public int index;
    public LocalMedia media;
    private String urlString;

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }
}
