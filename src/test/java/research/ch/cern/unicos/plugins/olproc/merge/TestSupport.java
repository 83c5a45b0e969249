package research.ch.cern.unicos.plugins.olproc.merge;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.utilities.SpecFactory;
import research.ch.cern.unicos.wizard.PluginHost;

/**
 * The plug-in loaded as the host loads it, spec files, and a user who answers the dialogs.
 */
final class TestSupport {

  private static final AnnotationConfigApplicationContext CONTEXT = PluginHost.createContext();

  private TestSupport() {
  }

  static <T> T bean(Class<T> type) {
    return CONTEXT.getBean(type);
  }

  /**
   * Writes a spec whose instances are given as "name=description".
   */
  static void writeSpec(Path file, String version, String... instances) throws IOException {
    StringBuilder xml = new StringBuilder("<spec resourcesName=\"core\" resourcesVersion=\"" + version + "\">");
    for (String instance : instances) {
      String[] nameAndDescription = instance.split("=");
      xml.append("<instance name=\"").append(nameAndDescription[0]).append("\" description=\"")
          .append(nameAndDescription[1]).append("\"/>");
    }
    Files.writeString(file, xml.append("</spec>"));
  }

  static List<String> instanceNames(Path spec) throws Exception {
    return new ArrayList<>(SpecFactory.getSpec(spec.toString()).getInstances().keySet());
  }

  /**
   * Runs what would block on a modal dialog, so that the test can answer it.
   */
  static FutureTask<Object> inBackground(Callable<Object> action) {
    FutureTask<Object> task = new FutureTask<>(action);
    new Thread(task).start();
    return task;
  }

  /**
   * Waits for a showing window that holds a component of the given type.
   */
  static <T extends Component> T await(Class<T> type) throws InterruptedException {
    for (int tries = 0; tries < 200; tries++) {
      for (Window window : Window.getWindows()) {
        List<T> found = window.isShowing() ? find(window, type) : List.of();
        if (!found.isEmpty()) {
          while (!modalDialogsWaiting()) {
            Thread.sleep(20);
          }
          return found.get(0);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No " + type.getSimpleName() + " was shown");
  }

  /**
   * A modal dialog shown off the Swing thread keeps its thread waiting when it is hidden before that
   * thread enters its wait, so a dialog is answered only once each thread that shows one waits in it.
   */
  private static boolean modalDialogsWaiting() {
    return Thread.getAllStackTraces().entrySet().stream().allMatch(thread -> {
      List<String> frames = Arrays.stream(thread.getValue())
          .map(frame -> frame.getClassName() + "." + frame.getMethodName()).collect(Collectors.toList());
      return !frames.contains("java.awt.Dialog.show")
          || frames.contains("java.awt.WaitDispatchSupport.enter") && thread.getKey().getState() == Thread.State.WAITING;
    });
  }

  static <T> List<T> find(Component component, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(component)) {
      found.add(type.cast(component));
    }
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        found.addAll(find(child, type));
      }
    }
    return found;
  }

  static JButton button(Component component, String text) {
    return find(component, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
  }

  static void answer(JOptionPane pane, int option) throws Exception {
    SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    while (pane.isShowing()) {
      Thread.sleep(20);
    }
  }

  static boolean dialogShowing() {
    for (Window window : Window.getWindows()) {
      if (window instanceof Dialog && window.isShowing()) {
        return true;
      }
    }
    return false;
  }
}
