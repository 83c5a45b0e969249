// Stands in for the host application's ResourcesException.
package research.ch.cern.unicos.core.extended.exception;

public class ResourcesException extends Exception {

  public ResourcesException(String message, Throwable cause) {
    super(message, cause);
  }
}
