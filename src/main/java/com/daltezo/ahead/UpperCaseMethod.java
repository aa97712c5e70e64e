/*
 * Upper-cases a template's string argument with the current Environment's locale, so the result
 * follows that locale's casing rules.
 */
package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;

/**
 * 将字符串转换为大写的方法（底层还是调用了{@link String#toUpperCase(Locale)}方法）
 */
public class UpperCaseMethod extends TemplateFunction {

	@Override
	public TemplateModel calculateResult(String obj, Environment env) {
		return new SimpleScalar(obj.toUpperCase(env.getLocale()));
	}
}
