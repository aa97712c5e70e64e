package com.daltezo.ahead;

/**
 * Implemented by objects that expose a display label as a string.
 */
public interface Labeled {

	/**
	 * Returns the label of the object.
	 * 
	 * @return the label for the object
	 */
	public String getLabel();

}
