package com.daltezo.ahead;

/**
 * One tile of the light-tools grid: the light mode it opens, its picture and title.
 */
public class FunctionItem {
    public int type;
    public int imgRes;
    public String title;
    public boolean selected;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public int getImgRes() { return imgRes; }
    public void setImgRes(int imgRes) { this.imgRes = imgRes; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public void setSelected(boolean selected) { this.selected = selected; }

}
