package research.ch.cern.unicos.plugins.olproc.common.view;

import com.google.common.eventbus.EventBus;

import research.ch.cern.unicos.ui.utils.ConfirmationUtil;

/**
 * A Swing view that hands its events to the registered components over one event bus.
 */
public abstract class ASwingView implements IOlprocView {

  private final EventBus eventBus = new EventBus();

  @Override
  public void register(Object listener) {
    eventBus.register(listener);
  }

  protected void post(Object event) {
    eventBus.post(event);
  }

  protected boolean askUser(String question) {
    return ConfirmationUtil.askUser(question);
  }
}
