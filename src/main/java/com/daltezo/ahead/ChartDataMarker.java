package com.daltezo.ahead;

public interface ChartDataMarker extends SimpleCache {
}
