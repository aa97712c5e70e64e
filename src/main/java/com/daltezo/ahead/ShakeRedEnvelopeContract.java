package com.daltezo.ahead;

public interface ShakeRedEnvelopeContract {
}
