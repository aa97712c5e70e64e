package com.daltezo.ahead;

public interface ValueTransformer {
    ChartEntry transform(float value, float scale);
}
