package com.daltezo.ahead;

import java.io.IOException;

public interface HttpCall<T> extends Cloneable
{
	RawResponse<T> execute() throws IOException;
	
	void enqueue(yNF<T> responseCallback);
	
	void cancel();
	
	boolean isCanceled();
	
	HttpCall<T> clone();
}
