// Stands in for the host application's CouldNotOpenSpecsException.
package research.ch.cern.unicos.core.extended.exception;

public class CouldNotOpenSpecsException extends Exception {

  public CouldNotOpenSpecsException(String message, Throwable cause) {
    super(message, cause);
  }
}
