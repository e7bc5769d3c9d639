package config;

/**
 * The configuration ConfigHolder keeps and ConfigFactory provides. Nothing calls a member on it yet.
 */
public interface AppConfig {
}
