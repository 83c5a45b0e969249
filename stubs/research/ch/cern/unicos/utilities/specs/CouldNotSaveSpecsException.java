// Stands in for the host application's CouldNotSaveSpecsException.
package research.ch.cern.unicos.utilities.specs;

public class CouldNotSaveSpecsException extends Exception {

  public CouldNotSaveSpecsException(String message, Throwable cause) {
    super(message, cause);
  }
}
