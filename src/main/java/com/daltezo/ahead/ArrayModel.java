package com.daltezo.ahead;

import freemarker.ext.beans.BeanModel;
import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateModelIterator;
import freemarker.template.TemplateSequenceModel;

import java.lang.reflect.Array;

public class ArrayModel extends BeanModel
implements TemplateCollectionModel, TemplateSequenceModel {
    public final int length;
    public static final ModelFactory defaultWrapper = new DefaultWrapper();  
    
    public ArrayModel(Object array, BeansWrapper wf) {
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
    public TemplateModel get(int index) throws TemplateModelException {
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
    
    public class ArrayIterator implements TemplateModelIterator,TemplateSequenceModel {
        public int index = 0;

        @Override
        public boolean hasNext() {
            return index < lengthOf(ArrayModel.this);
        }
        
        @Override
        public TemplateModel next() throws TemplateModelException {
            return index < lengthOf(ArrayModel.this) ? get(index++) : null;
        }

        @Override
        public int size(){
        	return ArrayModel.this.size();
        }
        
		@Override
		public TemplateModel get(int index) throws TemplateModelException {
			return ArrayModel.this.get(index);
		}
    }
}
