/*
 * Orders SortModel entries by their letters string: equal strings tie, "@" sorts before every
 * other value, "#" after every other value, and all remaining strings compare in plain
 * lexicographic order.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import java.util.Comparator;

/**
 * 描述：排序
 */
public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
