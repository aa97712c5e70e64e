package com.daltezo.ahead;

public interface ScrapCardListContract {
}
