/*
 * Config list item holding a title, color index, position index and count, exposed through plain
 * getters with no checks.
 */
package com.daltezo.ahead;

public class ConfigItemEntry extends ConfigList.ConfigItem {

    public String title;
    public int colorIndex;
    public int index;
    public int count;


    public int getColorIndex() {
        return colorIndex;
    }

    public String getTitle() {
        return title;
    }


    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }
}
