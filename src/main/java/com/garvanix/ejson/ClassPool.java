package com.garvanix.ejson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ClassInfo of each class, built once. */
public class ClassPool {

	private final Map<Class, ClassInfo> classInfos = new ConcurrentHashMap<Class, ClassInfo>();

	public ClassInfo getClassInfo(Class cls) {
		return classInfos.computeIfAbsent(cls, ClassInfo::new);
	}
}
