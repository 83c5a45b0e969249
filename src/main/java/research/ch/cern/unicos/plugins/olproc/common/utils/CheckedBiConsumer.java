package research.ch.cern.unicos.plugins.olproc.common.utils;

/**
 * A BiConsumer that may throw a checked exception.
 */
@FunctionalInterface
public interface CheckedBiConsumer<T, U, E extends Exception> {

  void accept(T t, U u) throws E;
}
