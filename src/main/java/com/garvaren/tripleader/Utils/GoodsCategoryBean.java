/*
 * A fixed id and name pair handed to the wheel picker, which shows whatever provideText returns.
 */
package com.garvaren.tripleader.Utils;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * One entry of an option picker: id is the entry's index in the list it was built from, name is
 * the text the wheel shows.
 */
public class GoodsCategoryBean implements TextProvider {
    private int id;
    private String name;

    public GoodsCategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String provideText() {
        return name;
    }
}
