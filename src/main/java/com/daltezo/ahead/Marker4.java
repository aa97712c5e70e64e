package com.daltezo.ahead;

public interface Marker4 {
}
