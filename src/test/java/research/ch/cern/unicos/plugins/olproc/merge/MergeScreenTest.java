/*
 * Drives the merge screen through its Swing components, as a user would. Each test gets the
 * presenter from the plug-in context and points it at a fresh temporary workspace. It then
 * presents the screen on the Swing thread and waits for the ProcessMergeWindow to show, and the
 * screen is closed after each test. Components are found by type, and the text fields are indexed
 * in their order on screen, so the tests depend on that order.
 */
package research.ch.cern.unicos.plugins.olproc.merge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.answer;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.await;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.bean;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.button;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.find;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.olproc.common.filter.FileNameExtensionFilters;
import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.view.MergeView;
import research.ch.cern.unicos.plugins.olproc.merge.view.main.ProcessMergeWindow;

/**
 * A test that waits on a dialog nobody answers fails after 60 seconds instead of hanging.
 */
@Timeout(60)
class MergeScreenTest {

  @TempDir
  Path workspace;
  private MergeView view;
  private ProcessMergeWindow window;
  /** Merging rules, Reference, Old and Output, in the screen's order. */
  private List<JTextField> paths;

  @BeforeEach
  void present() throws Exception {
    IMergePresenter presenter = bean(IMergePresenter.class);
    presenter.setWorkspace(workspace.toString());
    // Presenting builds Swing components, so it runs on the event dispatch thread while the test
    // waits for it.
    SwingUtilities.invokeAndWait(() -> view = (MergeView) presenter.present());
    window = await(ProcessMergeWindow.class);
    paths = find(window, JTextField.class);
  }

  @AfterEach
  void close() throws Exception {
    // Closing after each test keeps a window left from one test out of the component searches of
    // the next.
    SwingUtilities.invokeAndWait(view::close);
  }

  private void type(int field, String text) throws Exception {
    // invokeAndWait lets setText, and the document listeners it fires, finish before the next
    // assertion.
    SwingUtilities.invokeAndWait(() -> paths.get(field).setText(text));
  }

  /**
   * Process is expected to stay disabled until Reference, Old and Output all hold text. Merging
   * rules (field 0) is never set, so it is not required, and clearing Old disables Process again.
   */
  @Test
  void offersTheOperationsAndEnablesProcessOnceReferenceOldAndOutputAreSet() throws Exception {
    JComboBox<?> operations = find(window, JComboBox.class).get(0);
    assertEquals(3, operations.getItemCount());
    assertEquals("Union of SPEC generated with SPEC old", operations.getItemAt(0));
    assertEquals("Intersection of SPEC generated with SPEC old", operations.getItemAt(1));
    assertEquals("Gas Control System (GCS)", operations.getItemAt(2));

    JButton process = button(window, "Process");
    assertFalse(process.isEnabled());
    type(1, "ref.xml");
    type(2, "old.xml");
    assertFalse(process.isEnabled());
    type(3, "out.xml");
    assertTrue(process.isEnabled());
    type(2, "");
    assertFalse(process.isEnabled());

    SwingUtilities.invokeAndWait(view::close);
    assertFalse(window.isDisplayable());
  }

  @Test
  void browsingForTheReferenceStartsInTheWorkspaceAndFillsTheField() throws Exception {
    File reference = workspace.resolve("ref.xml").toFile();
    JButton browse = find(window, JButton.class).stream()
        .filter(b -> "Choose SPEC reference file".equals(b.getToolTipText())).findFirst().orElseThrow();
    // The click uses invokeLater because it opens a modal chooser that holds the Swing task until
    // answered, so the test must look for the chooser from its own thread.
    SwingUtilities.invokeLater(browse::doClick);
    JFileChooser chooser = await(JFileChooser.class);
    assertEquals("Choose reference spec file", chooser.getDialogTitle());
    assertEquals(workspace.toFile(), chooser.getCurrentDirectory());
    assertSame(FileNameExtensionFilters.SPEC_FILE, chooser.getFileFilter());

    SwingUtilities.invokeAndWait(() -> {
      chooser.setSelectedFile(reference);
      chooser.approveSelection();
    });
    // An empty task queued after the approval runs only after the events before it, so the field
    // has been filled by the time it ends.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(reference.getAbsolutePath(), paths.get(1).getText());
  }

  /**
   * The output file already exists, so Process is expected to ask before replacing it. Answering
   * No must leave no dialog open and the file content untouched.
   */
  @Test
  void answeringNoToReplaceTheOutputMergesNothing() throws Exception {
    Path output = workspace.resolve("out.xml");
    Files.writeString(output, "kept");
    type(1, workspace.resolve("ref.xml").toString());
    type(2, workspace.resolve("old.xml").toString());
    type(3, output.toString());

    SwingUtilities.invokeLater(button(window, "Process")::doClick);
    JOptionPane question = await(JOptionPane.class);
    assertEquals("The file '" + output + "' already exists. Do you want to replace it?", question.getMessage());
    answer(question, JOptionPane.NO_OPTION);
    SwingUtilities.invokeAndWait(() -> { });

    assertFalse(TestSupport.dialogShowing());
    assertEquals("kept", Files.readString(output));
  }
}
