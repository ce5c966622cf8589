/*
 * Cleans and localizes UI strings. getText strips '$', tags, newlines and four-space runs, then
 * reduces any text containing a digit to its digits alone, and finally maps a few exact English
 * phrases to fixed Chinese text. The helpers test strings for Latin letters and CJK characters.
 * getAppName reads the app label through the static GameActivity.mActivity, which must already be
 * set.
 */
package com.game.ch;

import android.content.pm.PackageManager;

import com.game.app.GameActivity;
import com.game.app.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateCH {
    private static String[] diang={".","..","..."};
    private static int index=0;
    public static String removeEn(String str){
        str=str.replaceAll("</?[^>]+>", "");
        // The '-' after 'Z' is literal, so letters, hyphens and dollar signs are all removed, e.g.
        // "<b>Lv-3$</b>" becomes "3".
        str=str.replaceAll("[a-zA-Z-$]","");
        return str;
    }
    public static boolean isENChar(String str){
        // With no letter, '-' or '$', the result is true; otherwise it is true only if a CJK
        // character is also present, so "abc" gives false and "abc中" gives true.
        if(!Pattern.compile("[a-zA-Z-$]").matcher(str).find()){
            return true;
        }
        return checkStringContainChinese(str);
    }
    private static boolean checkCharContainChinese(char c){
        Character.UnicodeBlock ub=Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) {
            return true;//中文（CJK Unified Ideographs）
        }
        return false;
    }
    /**
     * 判断字符串中是否包含中文
     * @param str
     * 待校验字符串
     * @return 是否为中文
     */
    private static boolean checkStringContainChinese(String str){
        char[] ch=str.toCharArray();
        for(int i=0;i<ch.length;i++){
            char c=ch[i];
            if(checkCharContainChinese(c)){
                return  true;
            }
        }
        return false;
    }
    /**
     * 获取应用名称
     */
    private static String getAppName() {
        String res = "";
        PackageManager pm = GameActivity.mActivity.getPackageManager();
        try {
            //需要用到当前的包名
            int labelRes = pm.getPackageInfo(GameActivity.mActivity.getPackageName(),0).applicationInfo.labelRes;
            //返回
            res = GameActivity.mActivity.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the method falls through and returns the empty string.
            e.printStackTrace();
        }
        return res;

    }

    public static String getText(String msg){
        Logger.log("GameApp "+msg);
        //去掉后台码和未知码
        msg=msg.replace("$","");
        //去html标签
        msg=msg.replaceAll("</?[^>]+>", "").replaceAll( "\n","").replaceAll("    ","");
        // Any digit anywhere collapses the message to its digits, e.g. "Finish Level 12" becomes
        // "12", so the phrase table below only ever matches digit-free text.
        if (isNumber(msg)) {
            msg=replaceHasNumber(msg);
        }
        if ("Get reward".equals(msg)) {
            msg = "领取奖励";
        } else if ("Ghost Earth".equals(msg)) {
            msg = "幽灵地球";
        } else if ("Hmmmmmmmm".equals(msg)) {
            msg = "嗯嗯";
        } else if ("Isles of Rain".equals(msg)) {
            msg = "雨水之岛";
        } else if ("NAME".equals(msg)) {
            msg = "请输入名字";
        }
        Logger.log("GameApp " + msg);
        return msg;
    }
    public static String replaceHasNumber(String string){
        String regEx="[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        // Digits are joined with nothing between them, so "Lv 1 of 20" yields "120".
        String numberStr= m.replaceAll("").trim();
        String tempContent=string.replaceAll("\\d","");
        ArrayList<String> contentList=new ArrayList<>();
        contentList.add(tempContent);
        contentList.add(numberStr);
        // The list always holds two entries, so this branch always runs and only the digit string
        // is returned.
        if(contentList.size()>1){
            String content=contentList.get(0);
            String number=contentList.get(1);
            "Finish Level ".equals(content);
            string=number;
        }
        return string;
    }
    public static boolean isNumber(String str) {
        String regex = ".*[0-9].*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches() must cover the whole input and '.' does not cross line breaks, so a digit
        // after a newline is missed; getText removes "\n" before calling this.
        return matcher.matches();
    }
}
