package research.ch.cern.unicos.plugins.olproc.common.utils;

/**
 * An action with no argument and no result.
 */
@FunctionalInterface
public interface Procedure {

  void execute();
}
