package research.ch.cern.unicos.plugins.olproc.common.utils;

/**
 * Reports events to the user with a prompt.
 */
public interface IOlprocEventHandler {

  void handleInfoWithPrompt(String message);

  void handleWarningWithPrompt(Exception exception, String message);

  void handleErrorWithPrompt(Exception exception, String message);
}
