package core;

/** The configuration that the graph's StorageConfig hands in. */
public interface Config {
}
