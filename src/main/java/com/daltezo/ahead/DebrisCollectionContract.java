package com.daltezo.ahead;

public interface DebrisCollectionContract {
}
