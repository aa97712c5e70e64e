package com.daltezo.ahead;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds and draws one {@code GlyphSpan} per character of the displayed text.
 */
public class TextLayoutBuilder {

    public final ArrayList<GlyphSpan> glyphs = new ArrayList<>();
    public final TextPaintSettings paintSettings;
    public Set<Character> allowedChars;
    public CharacterList[] charLists;

    /**
     * Create a new glyph span group with the given paint settings.
     */
    public TextLayoutBuilder(TextPaintSettings textPaintSettings) {
        paintSettings = textPaintSettings;
    }

    public char[] getChars() {
        int count = glyphs.size();

        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = glyphs.get(i).getCurrentChar();
        }
        return chars;
    }

    public void resetGlyphs() {
        int count = glyphs.size();
        for (int i = 0; i < count; i++) {
            GlyphSpan glyph = glyphs.get(i);
            glyph.reset();
        }
    }

    /**
     * Set the list of possible characters displayed in a group of glyphs.
     * This must be called before calling {@link #setText(char[])}.
     */
    public void setCharacterLists(String... lists) {
        charLists = new CharacterList[lists.length];
        for (int i = 0; i < lists.length; i++) {
            charLists[i] = new CharacterList(lists[i]);
        }

        allowedChars = new HashSet<>();
        // Cache the set for faster lookups later.
        for (int i = 0; i < lists.length; i++) {
            allowedChars.addAll(charLists[i].getSupportedCharacters());
        }
    }

    /**
     * Get the current width of the text if drawn now.
     */
    public float getTotalWidth() {
        float length = 0;
        int count = glyphs.size();
        for (int i = 0; i < count; i++) {
            GlyphSpan glyph = glyphs.get(i);
            length += glyph.getCurrentWidth();
        }
        return length;
    }

    /**
     * Get the current height of the text if drawn now.
     */
    public float getTotalHeight() {
        float height = 0;
        int count = glyphs.size();
        for (int i = 0; i < count; i++) {
            GlyphSpan glyph = glyphs.get(i);
            height += glyph.getCurrentHeight();
        }
        return height;
    }

    /**
     * Get the list of characters that this group of glyphs can display.
     */
    public CharacterList[] getCharacterLists() {
        return charLists;
    }

    /**
     * Set the text to display.
     * <p>
     * Glyphs without width are dropped first, then a {@link TextDiffer} determines where new
     * glyphs need to be created and where old ones need to be removed.
     */
    public void setText(char[] newChars) {
        if (charLists == null) {
            throw new IllegalStateException("Need to call #setCharacterLists first.");
        }

        for (int i = 0; i < glyphs.size(); ) {
            if (glyphs.get(i).getCurrentWidth() > 0) {
                i++;
            } else {
                glyphs.remove(i);
            }
        }

        char[] oldChars = getChars();
        int[] actions = TextDiffer.computeActions(oldChars, newChars, allowedChars);

        int oldIndex = 0;
        int newIndex = 0;
        for (int i = 0; i < actions.length; i++) {
            switch (actions[i]) {
                case 1: // insert
                    glyphs.add(oldIndex, new GlyphSpan(charLists, paintSettings));
                    // Fall through
                case 0: // keep
                    glyphs.get(oldIndex).setTargetChar(newChars[newIndex]);
                    oldIndex++;
                    newIndex++;
                    break;
                case 2: // delete
                    glyphs.get(oldIndex).setTargetChar((char) 0);
                    oldIndex++;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown action: " + actions[i]);
            }
        }
    }

    /**
     * Set how far (0..1) the glyphs have rolled toward their new characters.
     */
    public void setScale(float scale) {
        int count = glyphs.size();
        for (int i = 0; i < count; i++) {
            GlyphSpan glyph = glyphs.get(i);
            glyph.setScale(scale);
        }
    }

    /**
     * Draw all the glyphs inside of these groups in the current canvas matrix.
     */
    public void draw(Canvas canvas, Paint textPaint) {
        int count = glyphs.size();
        // Each glyph moves the canvas right by its own width.
        for (int i = 0; i < count; i++) {
            GlyphSpan glyph = glyphs.get(i);
            glyph.draw(canvas, textPaint);
            canvas.translate(glyph.getCurrentWidth(), 0);
        }
    }
}
