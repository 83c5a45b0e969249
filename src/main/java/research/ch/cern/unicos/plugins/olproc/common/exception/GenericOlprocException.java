package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Checked failure of an olproc use case, wrapping its cause.
 */
public class GenericOlprocException extends Exception {

  public GenericOlprocException(Throwable cause) {
    super(cause);
  }
}
