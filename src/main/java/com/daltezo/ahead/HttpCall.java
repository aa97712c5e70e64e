package com.daltezo.ahead;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

public interface HttpCall<T> extends Cloneable
{
	Response<T> execute() throws IOException;
	
	void enqueue(Callback<T> responseCallback);
	
	void cancel();
	
	boolean isCanceled();
	
	HttpCall<T> clone();
}
