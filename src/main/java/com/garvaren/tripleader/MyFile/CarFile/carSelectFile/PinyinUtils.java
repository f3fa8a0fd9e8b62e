/*
 * Turns Chinese text into lowercase, toneless pinyin, either as full spellings or as initials.
 * Both public methods walk the string one char at a time and ask toPinyin for its readings.
 * toPinyin returns null for chars outside the basic CJK range and for chars with no reading, and
 * those chars pass through unchanged. The shared FORMAT is configured once in the static block,
 * before any method can use it.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 描述：汉字转拼音（pinyin4j），非汉字原样保留
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    //每个汉字取第一个读音，返回小写全拼，例如"奥迪"得到"aodi"
    public static String getPingYin(String inputString) {
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] py = toPinyin(c);
            sb.append(py != null ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    //每个汉字取拼音首字母，例如"宝马"得到"bm"
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] py = toPinyin(c);
            sb.append(py != null ? py[0].charAt(0) : c);
        }
        // \W matches anything outside [a-zA-Z0-9_], so spaces, punctuation and any CJK char left
        // unconverted are stripped. For example, "宝马 X5!" gives "bmX5".
        return sb.toString().replaceAll("\\W", "").trim();
    }

    //非汉字或无读音时返回null
    private static String[] toPinyin(char c) {
        // Chars outside this range are treated as non-Chinese and never reach the library call.
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        try {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // A polyphonic char can yield several readings; both callers use only py[0], so an
            // empty first reading is also mapped to null.
            return py == null || py.length == 0 || py[0].isEmpty() ? null : py;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
