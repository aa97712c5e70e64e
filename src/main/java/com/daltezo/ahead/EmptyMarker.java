package com.daltezo.ahead;

public interface EmptyMarker {
	//nothing to implement: just marker interface.
}
