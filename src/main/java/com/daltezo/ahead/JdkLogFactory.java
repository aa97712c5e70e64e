package com.daltezo.ahead;

import cn.hutool.log.Log;
import cn.hutool.log.dialect.jdk.JdkLog;

/**
 * Loggers that write through java.util.logging.
 */
public class JdkLogFactory extends LoggerFactory {

    public JdkLogFactory() {
        super("JDK Logging");
    }

    @Override
    public Log createLogger(Class<?> clazz) {
        return new JdkLog(clazz);
    }
}
