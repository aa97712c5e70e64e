/*
 * Creates hutool WatchMonitor instances for a file or directory. The URL and URI overloads convert
 * their argument to a Path and funnel into the Path-and-Watcher overload, which registers only
 * modification events and attaches the given watcher. The varargs overload instead takes the event
 * kinds directly and attaches no watcher.
 */
package com.daltezo.ahead;

import cn.hutool.core.io.watch.WatchMonitor;
import cn.hutool.core.io.watch.Watcher;

import java.net.URI;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.WatchEvent;

public class WatcherFactory {

	/**
	 * 创建目录或文件监听
	 *
	 * @param path       文件路径
	 * @param maxDepth   递归目录的最大深度
	 * @param kinds      监听的事件列表
	 * @return {@link WatchMonitor}
	 */
	public static WatchMonitor create(Path path, int maxDepth, WatchEvent.Kind<?>... kinds) {
		return new WatchMonitor(path, maxDepth, kinds);
	}

	/**
	 * 创建目录或文件监听，监听指定URL路径下的修改事件
	 *
	 * @param url     URL
	 * @param watcher {@link Watcher}
	 * @return {@link WatchMonitor}
	 */
	public static WatchMonitor create(URL url, Watcher watcher) {
		// Passes a maximum depth of 0.
		return create(url, 0, watcher);
	}

	/**
	 * 创建目录或文件监听，监听指定URL路径下的修改事件
	 *
	 * @param url      URL，用于监听的文件路径
	 * @param maxDepth 递归目录的最大深度
	 * @param watcher  {@link Watcher}
	 * @return {@link WatchMonitor}
	 */
	public static WatchMonitor create(URL url, int maxDepth, Watcher watcher) {
		// The URL becomes a Path through UrlPaths.toPath before reaching the Path overload.
		return create(UrlPaths.toPath(url), maxDepth, watcher);
	}

	/**
	 * 创建目录或文件监听，监听指定URI路径下的修改事件
	 *
	 * @param uri      URI，用于监听的文件路径
	 * @param maxDepth 递归目录的最大深度
	 * @param watcher  {@link Watcher}
	 * @return {@link WatchMonitor}
	 */
	public static WatchMonitor create(URI uri, int maxDepth, Watcher watcher) {
		// Paths.get accepts only URIs whose scheme has an installed file-system provider, such as
		// file:, and throws for others.
		return create(Paths.get(uri), maxDepth, watcher);
	}

	/**
	 * 创建目录或文件监听，监听指定路径下的修改事件
	 *
	 * @param path     用于监听的文件路径
	 * @param maxDepth 递归目录的最大深度
	 * @param watcher  {@link Watcher}
	 * @return {@link WatchMonitor}
	 */
	public static WatchMonitor create(Path path, int maxDepth, Watcher watcher) {
		// Only ENTRY_MODIFY is registered, so creations and deletions are not reported through
		// this overload.
		final WatchMonitor watchMonitor = create(path, maxDepth, WatchMonitor.ENTRY_MODIFY);
		watchMonitor.setWatcher(watcher);
		return watchMonitor;
	}
}
