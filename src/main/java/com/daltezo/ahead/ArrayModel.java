package com.daltezo.ahead;

import freemarker.template.TemplateModelException;

import java.lang.reflect.Array;

public class ArrayModel extends TemplateCollection
implements TemplateIterable, TemplateBean {
    public final int length;
    public static final PyWrapperFactory defaultWrapper = new DefaultWrapper();  
    
    public ArrayModel(Object array, BundleLocaleHolder wf) {
        super(array, wf);
        if(!array.getClass().isArray()) {
            throw new IllegalArgumentException("Object is not an array, it's " + array.getClass().getName());
        }
        length = Array.getLength(array);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public PyWrapper get(int index) throws TemplateModelException {
        try {
            return wrap(Array.get(object, index));
        } 
        catch(IndexOutOfBoundsException e) {
            return null; 
        }
    }
    
    public static int lengthOf(ArrayModel m){
    	return m.length;
    }
    
    @Override
    public TemplateModelIterator iterator() {
        return new ArrayIterator();
    }
    
    public class ArrayIterator implements TemplateModelIterator,TemplateBean {
        public int index = 0;

        @Override
        public boolean hasNext() {
            return index < lengthOf(ArrayModel.this);
        }
        
        @Override
        public PyWrapper next() throws TemplateModelException {
            return index < lengthOf(ArrayModel.this) ? get(index++) : null;
        }

        @Override
        public int size(){
        	return ArrayModel.this.size();
        }
        
		@Override
		public PyWrapper get(int index) throws TemplateModelException {
			return ArrayModel.this.get(index);
		}
    }
}
