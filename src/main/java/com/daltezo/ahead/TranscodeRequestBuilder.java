package com.daltezo.ahead;

public final class TranscodeRequestBuilder<TranscodeType> extends
        BaseRequestBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {

}
