/*
 * Immutable message that carries the output spec path posted by setOutputSpec.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

public class SetOutputSpecPathEvent {

  private final String path;

  public SetOutputSpecPathEvent(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
