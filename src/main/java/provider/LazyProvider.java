package provider;

/**
 * A provider whose value is made on first use; ServiceHolder holds one for each optional part.
 */
public interface LazyProvider<T> {
}
