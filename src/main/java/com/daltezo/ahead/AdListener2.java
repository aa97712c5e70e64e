package com.daltezo.ahead;

public interface AdListener2 {
}
