package com.daltezo.ahead;

import java.util.HashSet;
import java.util.Set;

/**
 * An ordered run of characters a glyph rolls through (for example "0123456789"): a glyph going
 * from one of them to another shows every character between them on the way.
 */
public class CharacterList {
    public final String chars;

    public CharacterList(String chars) {
        this.chars = chars;
    }

    public Set<Character> getSupportedCharacters() {
        Set<Character> set = new HashSet<>();
        for (int i = 0; i < chars.length(); i++) {
            set.add(chars.charAt(i));
        }
        return set;
    }

    /**
     * The characters shown rolling from one character to another, both ends included, or null
     * when this list does not hold both.
     */
    public char[] getRollPath(char from, char to) {
        int start = chars.indexOf(from);
        int end = chars.indexOf(to);
        if (start < 0 || end < 0) {
            return null;
        }
        char[] path = new char[Math.abs(end - start) + 1];
        int step = end >= start ? 1 : -1;
        for (int i = 0; i < path.length; i++) {
            path[i] = chars.charAt(start + i * step);
        }
        return path;
    }
}
