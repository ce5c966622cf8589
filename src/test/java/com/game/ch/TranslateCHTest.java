/*
 * Pins TranslateCH's text rules with sample strings. getText strips markup, "$" and whitespace,
 * returns only the digits when the text holds any, maps known English phrases to Chinese, and
 * returns other text unchanged.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's text as Unity hands it to TranslateCH. */
@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {
    @Test
    public void getTextCleansThenKeepsDigitsOrTranslatesKnownPhrases() {
        assertEquals("领取奖励", TranslateCH.getText("<color=#ffffff>$Get reward</color>\n"));
        assertEquals("幽灵地球", TranslateCH.getText("    Ghost Earth"));
        // The digit rule comes first: "Finish Level 12" gives "12", not a translation.
        assertEquals("12", TranslateCH.getText("<b>Finish Level 12</b>"));
        assertEquals("Other text", TranslateCH.getText("Other text"));
    }

    @Test
    public void helpersRemoveEnglishDetectItAndKeepDigits() {
        // removeEn drops the tags, Latin letters, "-" and "$", keeping only the Chinese.
        assertEquals("中文", TranslateCH.removeEn("<b>Level-$中文</b>"));
        // isENChar gives false for Latin letters only, and true once another character such as 中
        // or ! appears.
        assertFalse(TranslateCH.isENChar("abc"));
        assertTrue(TranslateCH.isENChar("abc中"));
        assertTrue(TranslateCH.isENChar("中文!"));
        // replaceHasNumber keeps only the digits; isNumber is true when any digit is present.
        assertEquals("12", TranslateCH.replaceHasNumber("a1b2"));
        assertTrue(TranslateCH.isNumber("lv3"));
        assertFalse(TranslateCH.isNumber("lv"));
    }
}
