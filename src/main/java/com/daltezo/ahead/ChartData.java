package com.daltezo.ahead;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends PieChartData<? extends Entry>> {
    public List<T> dataSets;
    public float yMax = -3.4028235E38F;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -3.4028235E38F;
    public float xMin = Float.MAX_VALUE;
    public float leftYMax = -3.4028235E38F;
    public float leftYMin = Float.MAX_VALUE;
    public float rightYMax = -3.4028235E38F;
    public float rightYMin = Float.MAX_VALUE;

    public ChartData() {
        this.dataSets = new ArrayList<>();
    }

    public ChartData(T... sets) {
        this.dataSets = this.arrayToList(sets);
        this.notifyDataChanged();
    }

    public final List<T> arrayToList(T[] sets) {
        List<T> list = new ArrayList<>();

        for(int i = 0; i < sets.length; ++i) {
            list.add(sets[i]);
        }

        return list;
    }

    public void notifyDataChanged() {
        this.calcMinMax();
    }

    public void calcMinMaxY(float fromX, float toX) {
        for(T set : this.dataSets) {
            set.calcMinMaxY(fromX, toX);
        }

        this.calcMinMax();
    }

    public void calcMinMax() {
        if(this.dataSets != null) {
            this.yMax = -3.4028235E38F;
            this.yMin = Float.MAX_VALUE;
            this.xMax = -3.4028235E38F;
            this.xMin = Float.MAX_VALUE;

            for(T set : this.dataSets) {
                this.calcMinMaxForDataSet(set);
            }

            this.leftYMax = -3.4028235E38F;
            this.leftYMin = Float.MAX_VALUE;
            this.rightYMax = -3.4028235E38F;
            this.rightYMin = Float.MAX_VALUE;
            T firstLeft = this.getFirstLeftDataSet(this.dataSets);
            if(firstLeft != null) {
                this.leftYMax = firstLeft.getYMax();
                this.leftYMin = firstLeft.getYMin();

                for(T set : this.dataSets) {
                    if(set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        if(set.getYMin() < this.leftYMin) {
                            this.leftYMin = set.getYMin();
                        }

                        if(set.getYMax() > this.leftYMax) {
                            this.leftYMax = set.getYMax();
                        }
                    }
                }
            }

            T firstRight = this.getFirstRightDataSet(this.dataSets);
            if(firstRight != null) {
                this.rightYMax = firstRight.getYMax();
                this.rightYMin = firstRight.getYMin();

                for(T set : this.dataSets) {
                    if(set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        if(set.getYMin() < this.rightYMin) {
                            this.rightYMin = set.getYMin();
                        }

                        if(set.getYMax() > this.rightYMax) {
                            this.rightYMax = set.getYMax();
                        }
                    }
                }
            }
        }

    }

    public void calcMinMaxForDataSet(T set) {
        if(this.yMax < set.getYMax()) {
            this.yMax = set.getYMax();
        }

        if(this.yMin > set.getYMin()) {
            this.yMin = set.getYMin();
        }

        if(this.xMax < set.getXMax()) {
            this.xMax = set.getXMax();
        }

        if(this.xMin > set.getXMin()) {
            this.xMin = set.getXMin();
        }

        if(set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            if(this.leftYMax < set.getYMax()) {
                this.leftYMax = set.getYMax();
            }

            if(this.leftYMin > set.getYMin()) {
                this.leftYMin = set.getYMin();
            }
        } else {
            if(this.rightYMax < set.getYMax()) {
                this.rightYMax = set.getYMax();
            }

            if(this.rightYMin > set.getYMin()) {
                this.rightYMin = set.getYMin();
            }
        }

    }

    public int getDataSetCount() {
        return this.dataSets == null?0:this.dataSets.size();
    }

    public float getYMin() {
        return this.yMin;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        if(axis == YAxis.AxisDependency.LEFT) {
            return this.leftYMin == Float.MAX_VALUE?this.rightYMin:this.leftYMin;
        } else {
            return this.rightYMin == Float.MAX_VALUE?this.leftYMin:this.rightYMin;
        }
    }

    public float getYMax() {
        return this.yMax;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        if(axis == YAxis.AxisDependency.LEFT) {
            return this.leftYMax == -3.4028235E38F?this.rightYMax:this.leftYMax;
        } else {
            return this.rightYMax == -3.4028235E38F?this.leftYMax:this.rightYMax;
        }
    }

    public float getXMin() {
        return this.xMin;
    }

    public float getXMax() {
        return this.xMax;
    }

    public T getDataSetByIndex(int index) {
        return this.dataSets != null && index >= 0 && index < this.dataSets.size()?this.dataSets.get(index):null;
    }

    public Entry getEntryForHighlight(ChartEntry highlight) {
        return highlight.getDataSetIndex() >= this.dataSets.size()?null:this.dataSets.get(highlight.getDataSetIndex()).getEntryForXValue(highlight.getX(), highlight.getY());
    }

    public T getFirstLeftDataSet(List<T> sets) {
        for(T set : sets) {
            if(set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                return set;
            }
        }

        return null;
    }

    public T getFirstRightDataSet(List<T> sets) {
        for(T set : sets) {
            if(set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                return set;
            }
        }

        return null;
    }

    public T getMaxEntryCountSet() {
        if(this.dataSets != null && !this.dataSets.isEmpty()) {
            T max = this.dataSets.get(0);

            for(T set : this.dataSets) {
                if(set.getEntryCount() > max.getEntryCount()) {
                    max = set;
                }
            }

            return max;
        } else {
            return null;
        }
    }

    public ChartData(List<T> sets) {
        this.dataSets = sets;
        this.notifyDataChanged();
    }

    public List<T> getDataSets() {
        return this.dataSets;
    }

    public int getEntryCount() {
        int count = 0;

        for(T set : this.dataSets) {
            count += set.getEntryCount();
        }

        return count;
    }

    public void setHighlightEnabled(boolean enabled) {
        for(T set : this.dataSets) {
            set.setHighlightEnabled(enabled);
        }

    }

    public void setDrawValues(boolean enabled) {
        for(T set : this.dataSets) {
            set.setDrawValues(enabled);
        }
    }
}
