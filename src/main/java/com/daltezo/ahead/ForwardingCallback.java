package com.daltezo.ahead;

public class ForwardingCallback implements RequestHandler {

    public final RequestExecutor delegate;

    public ForwardingCallback(RequestExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(NamePair request, Callback callback) {
        delegate.execute(request.getFirst(), request.getSecond(), callback);
    }
}
