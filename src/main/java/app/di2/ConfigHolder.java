/*
 * Wraps one AppConfig fixed at construction and returns it unchanged.
 */
package app.di2;

import config.AppConfig;

public class ConfigHolder {
	public final AppConfig config;

	public ConfigHolder(AppConfig config) {
		this.config = config;
	}

	public AppConfig getConfig() { return config; }
}
