/*
 * A ChartDataGroup of ChartItem points, built empty or from the given points.
 */
package com.daltezo.ahead;

public class ItemList extends ChartDataGroup<ChartItem> {

    public ItemList() {
        super();
    }

    public ItemList(ChartItem... points) {
        super(points);
    }

}
