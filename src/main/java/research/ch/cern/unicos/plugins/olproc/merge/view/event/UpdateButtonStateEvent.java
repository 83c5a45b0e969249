/*
 * Signal with no payload, posted by updateButtonState; its type alone is the message.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

public class UpdateButtonStateEvent {

  public UpdateButtonStateEvent() {
    // empty constructor
  }
}
