package com.daltezo.ahead;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rolling text: digits roll in place to the new number, places are added and removed, and the roll's end shows the new text. */
@RunWith(RobolectricTestRunner.class)
public class TextLayoutBuilderTest {

    @Test
    public void aNumberRollsToTheNewNumber() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        TextLayoutBuilder builder = new TextLayoutBuilder(new TextPaintSettings(paint));
        builder.setCharacterLists("0123456789");
        builder.setText("1,009".toCharArray());
        builder.resetGlyphs();
        assertArrayEquals("1,009".toCharArray(), builder.getChars());

        builder.setText("990".toCharArray());
        // Digits roll in place; the comma cannot roll and leaves, so halfway the text is wider than "990".
        builder.setScale(0.5f);
        float halfway = builder.getTotalWidth();
        builder.resetGlyphs();
        builder.setText("990".toCharArray());
        assertArrayEquals("990".toCharArray(), builder.getChars());
        assertEquals(paint.measureText("990"), builder.getTotalWidth(), 0.01f);
        assertTrue(halfway > builder.getTotalWidth());
    }
}
