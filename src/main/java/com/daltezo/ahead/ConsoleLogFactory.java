/*
 * Logger factory, registered under the name "Hutool Console Logging", that builds a Hutool
 * ConsoleLog for each requested class.
 */
package com.daltezo.ahead;

import cn.hutool.log.Log;
import cn.hutool.log.dialect.console.ConsoleLog;

public class ConsoleLogFactory extends LoggerFactory {

	public ConsoleLogFactory() {
		super("Hutool Console Logging");
	}

	@Override
	public Log createLogger(Class<?> clazz) {
		return new ConsoleLog(clazz);
	}
}
