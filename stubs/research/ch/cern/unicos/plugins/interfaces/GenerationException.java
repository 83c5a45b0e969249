// Stands in for the host application's GenerationException.
package research.ch.cern.unicos.plugins.interfaces;

public class GenerationException extends Exception {

  public GenerationException(String message, Throwable cause) {
    super(message, cause);
  }
}
