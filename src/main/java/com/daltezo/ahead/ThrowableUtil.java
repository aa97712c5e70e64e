package com.daltezo.ahead;

import cn.hutool.core.util.StrUtil;

/**
 * Throwable相关工具类
 *
 */
public class ThrowableUtil {

	/**
	 * 获取安全的消息，处理{@link NullPointerException}异常，避免再次空指针
	 *
	 * @param t 异常
	 * @return 消息
	 */
	public static String getSafeMessage(Throwable t) {
		return null == t ? "null" : t.getMessage();
	}

	/**
	 * 格式化异常信息，格式为：ExceptionClassName: 信息
	 *
	 * @param t 异常
	 * @return 格式化后的字符串
	 */
	public static String describe(Throwable t) {
		return null == t ? "null" : 
				StrUtil.format("{}: {}", t.getClass().getSimpleName(), t.getMessage());
	}

	/**
	 * 获取{@link StackTraceElement} 每个元素包括： <br>
	 * 文件名：{@link StackTraceElement#getFileName()} <br>
	 * 方法名：{@link StackTraceElement#getMethodName()} <br>
	 * 类名：{@link StackTraceElement#getClassName()} <br>
	 * 是否为本地方法：{@link StackTraceElement#isNativeMethod()} <br>
	 * 行号：{@link StackTraceElement#getLineNumber()} <br>
	 *
	 * @param i 第几个堆栈信息
	 * @return 堆栈信息元素实例
	 */
	public static StackTraceElement getStackTraceElement(int i) {
		return Thread.currentThread().getStackTrace()[i];
	}

}
