package com.daltezo.ahead;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.util.ReflectUtil;

import java.io.Serializable;

/**
 * 根据类创建对象
 */
final public class ClassCallable implements Func0, Serializable {

	private final Class clazz;

	public ClassCallable(Class clazz) {
		this.clazz = clazz;
	}

	@Override
	public final Object call() throws Exception {
		return ReflectUtil.newInstance(clazz);
	}
}
