package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Unchecked failure of an olproc use case, for places that cannot declare checked exceptions.
 */
public class OlprocRuntimeException extends RuntimeException {

  public OlprocRuntimeException(Throwable cause) {
    super(cause);
  }
}
