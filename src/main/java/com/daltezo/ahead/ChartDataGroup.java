package com.daltezo.ahead;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class ChartDataGroup<T extends ChartDataSet<? extends Entry>> extends ChartData<T> {

    public ChartDataGroup() {
        super();
    }

    /**
     * Constructor taking a variable number of DataSet
     * objects as parameters.
     *
     * @param dataSets the DataSet objects this data object should hold.
     */
    public ChartDataGroup(T... dataSets) {
        super(dataSets);
    }

    /**
     * Constructor taking a list of DataSet objects
     * as parameters.
     *
     * @param sets the DataSet list this data object should hold.
     */
    public ChartDataGroup(List<T> sets) {
        super(sets);
    }


}
