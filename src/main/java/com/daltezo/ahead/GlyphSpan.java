package com.daltezo.ahead;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One character place of a rolling text: it shows its current character and, as the roll goes
 * from 0 to 1 (setScale), rolls to its target character through the characters between them in
 * their character list. The empty character (0) has no width.
 */
public class GlyphSpan {
    public final CharacterList[] charLists;
    public final TextPaintSettings paintSettings;
    public char currentChar;
    public char targetChar;
    public float progress;

    public GlyphSpan(CharacterList[] charLists, TextPaintSettings paintSettings) {
        this.charLists = charLists;
        this.paintSettings = paintSettings;
    }

    public char getCurrentChar() {
        return currentChar;
    }

    public void setTargetChar(char targetChar) {
        this.targetChar = targetChar;
        progress = 0;
    }

    /** How far (0..1) the roll from the current to the target character has gone. */
    public void setScale(float progress) {
        this.progress = progress;
    }

    /** Ends the roll: the target character becomes the current one. */
    public void reset() {
        currentChar = targetChar;
        progress = 0;
    }

    public float getCurrentWidth() {
        float from = paintSettings.getCharWidth(currentChar);
        return from + (paintSettings.getCharWidth(targetChar) - from) * progress;
    }

    public float getCurrentHeight() {
        return currentChar == 0 && targetChar == 0 ? 0 : paintSettings.getCharHeight();
    }

    public char[] getRollPath() {
        for (CharacterList list : charLists) {
            char[] path = list.getRollPath(currentChar, targetChar);
            if (path != null) {
                return path;
            }
        }
        return currentChar == targetChar ? new char[]{currentChar} : new char[]{currentChar, targetChar};
    }

    /** Draws the roll's two visible characters, the leaving one moving up and the coming one in from below. */
    public void draw(Canvas canvas, Paint textPaint) {
        char[] path = getRollPath();
        float position = progress * (path.length - 1);
        int index = (int) position;
        float offset = position - index;
        float height = paintSettings.getCharHeight();
        float baseline = paintSettings.getCharBaseline();
        canvas.save();
        canvas.clipRect(0, 0, getCurrentWidth(), height);
        drawChar(canvas, textPaint, path[index], baseline - offset * height);
        if (offset > 0 && index + 1 < path.length) {
            drawChar(canvas, textPaint, path[index + 1], baseline + (1 - offset) * height);
        }
        canvas.restore();
    }

    public void drawChar(Canvas canvas, Paint textPaint, char c, float y) {
        if (c != 0) {
            canvas.drawText(String.valueOf(c), 0, y, textPaint);
        }
    }
}
