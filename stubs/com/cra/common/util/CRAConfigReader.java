/*
 * Stand-in for the maker's common library, which is not served anywhere: written from its callers
 * in this project. Reads the settings file CRAConfig.properties from the classpath.
 */
package com.cra.common.util;

import java.io.InputStream;
import java.util.Properties;

public class CRAConfigReader {

	private static Properties config;

	/** The value of key in CRAConfig.properties, or null when the key is not there */
	public static synchronized String getConfigVal(String key) {
		if (config == null) {
			config = new Properties();
			try (InputStream in = CRAConfigReader.class.getResourceAsStream("/CRAConfig.properties")) {
				config.load(in);
			} catch (Exception e) {
				throw new IllegalStateException("CRAConfig.properties could not be read", e);
			}
		}
		return config.getProperty(key);
	}
}
