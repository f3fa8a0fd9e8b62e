/*
 * Plain data holder for one brand row: display name, icon URL, numeric id and letters value. All
 * fields are set through setters with no checks, so unset fields stay null or 0.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

/**
 * 描述：品牌列表项（名称、图标、id、首字母）
 */
public class SortModel {

    private String name;
    private String iconUrl;
    private int id;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
