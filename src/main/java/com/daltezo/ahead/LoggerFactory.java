/*
 * Base class for Hutool Log factories that caches one Log per key and builds missing ones through
 * the subclass's createLogger. Static helpers choose a factory. A LoggerFactory registered with
 * ServiceLoader wins; otherwise JdkLogFactory is used when logging.properties is on the classpath,
 * and ConsoleLogFactory in all other cases.
 */
package com.daltezo.ahead;

import cn.hutool.core.io.resource.ResourceUtil;
import cn.hutool.core.lang.caller.CallerUtil;
import cn.hutool.core.util.ServiceLoaderUtil;
import cn.hutool.log.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LoggerFactory {

    public final Map<Object, Log> loggers;
    public String name;

    public LoggerFactory(String name) {
        this.name = name;
        loggers = new ConcurrentHashMap<>();
    }


    /**
     * 获取生产Logger的工厂{@link LoggerFactory}
     */
    public static LoggerFactory getFactory() {
        // Delegates to GlobalLogFactory, so loggerFor and getCallerLogger share whatever factory
        // it holds.
        return GlobalLogFactory.get();
    }

    /**
     * 获取指定class的Logger
     *
     * @see this::getFactory
     */
    public static Log loggerFor(Class<?> loggerClass) {
        return getFactory().getLogger(loggerClass);
    }

    public static Log getCallerLogger() {
        return loggerFor(CallerUtil.getCallerCaller());
    }

    public abstract Log createLogger(Class<?> loggerClass);

    public Log getLogger(Class<?> loggerClass) {
        // computeIfAbsent on the ConcurrentHashMap creates each logger once per class, even when
        // several threads ask for it at the same time.
        return loggers.computeIfAbsent(loggerClass, key -> createLogger((Class<?>) key));
    }

    public static LoggerFactory detectFactory() {
        // 先寻找自定义的LoggerFactory
        LoggerFactory loggerFactory = ServiceLoaderUtil.loadFirst(LoggerFactory.class);
        if (loggerFactory != null) {
            return loggerFactory;
        }

        if (ResourceUtil.getResource("logging.properties") != null) {
            return new JdkLogFactory();
        } else {
            return new ConsoleLogFactory();
        }
    }

    public static LoggerFactory initDefaultFactory() {
        LoggerFactory factory = detectFactory();
        // The debug line is written through the new factory itself, naming it by its name field.
        factory.getLogger(LoggerFactory.class).debug("Use [{}] Logger As Default.", factory.name);

        return factory;
    }
}
