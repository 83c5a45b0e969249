/*
 * Immutable message that carries the working flag posted by setWorking, and by showMergeConfig
 * with false.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

public class SetWorkingStatusEvent {
  private final boolean working;

  public SetWorkingStatusEvent(boolean working) {
    this.working = working;
  }

  public boolean isWorking() {
    return working;
  }
}
