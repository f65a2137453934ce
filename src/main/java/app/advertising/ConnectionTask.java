package app.advertising;

/**
 * The sink that DefaultSinkHolder holds; NoOpSinkDelegate is the one it starts with.
 */
public interface ConnectionTask {
}
