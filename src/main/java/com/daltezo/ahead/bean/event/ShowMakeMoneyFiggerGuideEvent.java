package com.daltezo.ahead.bean.event;

/** Shows the money page's finger guide at a position, or hides it. */
public class ShowMakeMoneyFiggerGuideEvent {
    public boolean show;
    public int xPosition;
    public int yPosition;

    public boolean isShow() {
        return show;
    }

    public int getxPosition() {
        return xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }
}
