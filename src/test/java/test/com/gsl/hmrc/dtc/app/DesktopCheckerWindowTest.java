/*
 * Drives the checker's window from the test thread. setUp opens the window through main and finds
 * the frame and the status label; each test then clicks buttons and menu items, types into fields
 * and answers file choosers, and reads the text areas in the tabs. Swing work is put on the event
 * queue, using invokeAndWait where the effect must be complete before the next line and
 * invokeLater where the control opens a modal dialog. Each validation run is followed through the
 * status label, which is cleared first and then polled until it reports completion or
 * cancellation. Components are found by walking the container tree by type and by button or label
 * text.
 */
package test.com.gsl.hmrc.dtc.app;

import com.jallevel.hmrc.dtc.app.AboutBox;
import com.jallevel.hmrc.dtc.app.CISDesktopCheckerApp;
import com.jallevel.hmrc.dtc.view.ValidateButtonLabels;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import junit.framework.TestCase;

import test.cis.CISSubmission;

/**
 * Drives the window that <code>CISDesktopCheckerApp.main</code> opens, control
 * by control, as a user would.  Needs a display (Xvfb will do).
 */
public class DesktopCheckerWindowTest extends TestCase {

    /**
     * Made absolute so that the chooser and the file-name field are both given a full path.
     */
    private static final File REQUEST = new File("examples/verification-request.xml").getAbsoluteFile();

    private JFrame frame;

    private JLabel status;

    protected void setUp() throws Exception {
        CISDesktopCheckerApp.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            // The last showing frame whose title starts with that text wins; if none matches,
            // frame stays null and later lookups fail.
            if (frames[i].isShowing() && frames[i].getTitle().startsWith("Vendor Desktop Checker for CIS")) {
                frame = (JFrame) frames[i];
            }
        }
        // The status label is found by its initial prompt, and the reference is kept so that tests
        // read its changing text through it.
        status = label("Please select a file to validate.");
    }

    protected void tearDown() throws Exception {
        onEventQueue(new Runnable() {
            public void run() {
                // A disposed frame no longer shows, so the next setUp cannot pick up this window
                // in place of the new one.
                frame.dispose();
            }
        });
    }

    // ---------------------------------------------------------------- the jobs

    public void testOpenAndValidateAChosenFile() throws Exception {
        final FileFilter[] filter = new FileFilter[1];
        // Started before the click, so the helper thread is already polling when the chooser
        // appears; passing a FileFilter array makes it record the chooser's filter.
        answerFileChooser(REQUEST, filter);
        validate(find(JButton.class, "Select File"));
        assertTrue(text("Submission").indexOf("CISrequest") > 0);
        assertTrue(text("XML Response").indexOf("<CISresponse") > 0);
        assertTrue(text("Results"), text("Results").indexOf("passed validation with no errors") > 0);
        // The filter must accept the examples directory and refuse a file that is not XML.
        assertTrue(filter[0].accept(REQUEST.getParentFile()));
        assertFalse(filter[0].accept(new File("README.md")));
    }

    public void testTypeAFileNameThenValidate() throws Exception {
        AbstractButton validate = find(JButton.class, "Validate");
        // A name with no such file leaves Validate disabled; once the name points at a file that
        // has been written, Validate is enabled.
        typeFileName("no-such-file.xml");
        assertFalse(validate.isEnabled());
        File file = write(new CISSubmission("verification-request.xml").replace("<UTR>2345678901</UTR>", ""));
        typeFileName(file.getPath());
        assertTrue(validate.isEnabled());
        // Cleared so that the wait below cannot be satisfied by an earlier completion message.
        clearStatus();
        onEventQueue(new Runnable() {
            public void run() {
                // Firing the field's action, as pressing Enter would, starts a validation.
                textField(0).postActionEvent();
            }
        });
        waitForValidation();
        assertTrue(text("XML Response").indexOf("<Number>7903</Number>") > 0);
        // Validating again from the menu must put the name of the failing rule in the Results tab.
        validate(find(JMenuItem.class, "Validate"));
        assertTrue(text("Results").indexOf("SubcontractorUTRRule") > 0);
    }

    public void testValidateTheEditedSubmission() throws Exception {
        openRequest();
        final JTextArea submission = textArea("Submission");
        onEventQueue(new Runnable() {
            public void run() {
                // Edits the Submission tab's text in place, so the following Validate checks the
                // edited text and reports the surname rule.
                submission.setText(submission.getText().replaceFirst("<Sur>Smith</Sur>", "<Sur>9Smith</Sur>"));
            }
        });
        validate(find(JButton.class, "Validate"));
        assertTrue(text("Results"), text("Results").indexOf("SubcontractorSurnameRule") > 0);
    }

    public void testStopARunningValidation() throws Exception {
        CISSubmission large = new CISSubmission("verification-request.xml");
        String text = large.getText();
        // Takes everything from the first subcontractor up to the CISrequest closing tag, so every
        // subcontractor is copied; 20000 copies make the validation long enough to stop while it
        // runs.
        String subcontractor = text.substring(text.indexOf("<Subcontractor>"), text.indexOf("</CISrequest>"));
        StringBuffer many = new StringBuffer();
        for (int i = 0; i < 20000; i++) many.append(subcontractor);
        large.replace(subcontractor, many.toString());
        typeFileName(write(large).getPath());
        // the second cancel must be reported as well as the first
        for (int i = 0; i < 2; i++) {
            final AbstractButton validate = find(JButton.class, "Validate");
            click(validate);
            final JProgressBar progress = (JProgressBar) first(JProgressBar.class);
            waitFor(new Condition() {
                public boolean holds() {
                    // Waits until the button shows the stop label and the progress bar has moved,
                    // so the second click stops a run that is already under way.
                    return ValidateButtonLabels.STOP_VALIDATION.equals(validate.getText()) && progress.getValue() > 0;
                }
            });
            click(validate);
            waitFor(new Condition() {
                public boolean holds() {
                    return "Validation was cancelled by user.".equals(status.getText());
                }
            });
            // Flushing lets any queued events run, and the repeated assertion checks that none of
            // them overwrote the cancel message.
            flushEventQueue();
            assertEquals("Validation was cancelled by user.", status.getText());
        }
    }

    public void testSaveTheContentsOfTheCurrentTab() throws Exception {
        openRequest();
        click(find(JMenuItem.class, "Show Results tab"));
        // createTempFile only supplies a unique name; the file saved to is that path plus
        // "-saved.txt", which does not exist until the save writes it.
        final File saved = new File(File.createTempFile("results", "").getPath() + "-saved.txt");
        saved.deleteOnExit();
        final File[] suggested = new File[1];
        // A File array makes the helper record the file the chooser suggests before it selects the
        // target file.
        answerFileChooser(saved, suggested);
        AbstractButton save = find(JMenuItem.class, "Save contents of current tab...");
        assertTrue(save.isEnabled());
        // The save item opens a modal chooser, so it is clicked without waiting.
        clickLater(save);
        final String results = text("Results");
        waitFor(new Condition() {
            public boolean holds() {
                // read gives null while the file is absent, so polling goes on until the saved
                // text equals the Results text.
                return results.equals(read(saved));
            }
        });
        // The suggested name is the request file's base name followed by "-result.txt".
        assertEquals("verification-request-result.txt", suggested[0].getName());
        click(find(JMenuItem.class, "Show Help"));
        // With Help showing, the save item is disabled but keeps its label.
        assertFalse(save.isEnabled());
        assertEquals("Save contents of current tab...", save.getText());
    }

    public void testVerificationResponseOption() throws Exception {
        // Choosing Unmatched shows a label with that text, and the next validation reports only
        // unmatched entries.
        click(find(JMenuItem.class, "Unmatched"));
        assertNotNull(label("Unmatched"));
        openRequest();
        assertTrue(text("XML Response").indexOf("<Matched>unmatched</Matched>") > 0);
        assertEquals(-1, text("XML Response").indexOf("<Matched>matched</Matched>"));
    }

    public void testCurrentDateOption() throws Exception {
        // Moves the monthly return's period end one month on. With the default current date no
        // 7920 appears; after the fixed-date menu item is chosen, the same file gives 7920.
        File june = write(new CISSubmission("monthly-return.xml").replace("2007-05-05", "2007-06-05"));
        typeFileName(june.getPath());
        validate(find(JButton.class, "Validate"));
        assertEquals(-1, text("XML Response").indexOf("<Number>7920</Number>"));
        click(find(JMenuItem.class, "Use 05/05/2007"));
        validate(find(JButton.class, "Validate"));
        assertTrue(text("XML Response").indexOf("<Number>7920</Number>") > 0);
    }

    public void testFindInTheSubmission() throws Exception {
        openRequest();
        final JTextArea submission = textArea("Submission");
        // Lower-case "smith" selects the capitalised surname, so the search ignores case by
        // default; after case sensitivity is turned on, the status reports that no more instances
        // are found.
        setText(textField(1), "smith");
        assertEquals("Smith", submission.getSelectedText());
        click(find(AbstractButton.class, "Case sensitive"));
        flushEventQueue();
        assertTrue(status.getText(), status.getText().startsWith("No more instances found"));
    }

    public void testGoToALine() throws Exception {
        openRequest();
        final JTextArea submission = textArea("Submission");
        final JTextField line = textField(2);
        // Entering 42 selects that whole line, leading spaces included. Moving the caret to the
        // line at offset 9, counted from zero, shows 10 in the field, so the field counts lines
        // from one.
        setText(line, "42");
        onEventQueue(new Runnable() {
            public void run() {
                line.postActionEvent();
            }
        });
        assertEquals("            <Sur>Smith</Sur>", submission.getSelectedText());
        onEventQueue(new Runnable() {
            public void run() {
                try {
                    submission.setCaretPosition(submission.getLineStartOffset(9));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        assertEquals("10", line.getText());
    }

    public void testWindowMenuShowsTabs() throws Exception {
        click(find(JMenuItem.class, "Show Results tab"));
        assertEquals("Results", selectedTab());
        click(find(JMenuItem.class, "Show XML Response tab"));
        assertEquals("XML Response", selectedTab());
        click(find(JMenuItem.class, "Show Submission tab"));
        assertEquals("Submission", selectedTab());
    }

    public void testHelpAndAbout() throws Exception {
        click(find(JMenuItem.class, "Show Submission tab"));
        click(find(JMenuItem.class, "Show Help"));
        assertEquals("Help", selectedTab());
        JEditorPane help = (JEditorPane) first(JEditorPane.class);
        assertTrue(help.getText().indexOf("Verification Response") > 0);
        assertEquals("Version 1.4.2 (Rev: 314)", about(find(JMenuItem.class, "About...")));
        JMenuBar menuBar = frame.getJMenuBar();
        // Passing null text finds the menu bar's button that has no text; it must open the same
        // about box as the menu item.
        assertEquals("Version 1.4.2 (Rev: 314)", about((AbstractButton) find(menuBar, JButton.class, null)));
    }

    // ---------------------------------------------------------------- helpers

    private interface Condition {
        boolean holds();
    }

    /**
     * Polls every 20 ms and fails once 30 seconds pass without the condition holding.
     */
    private static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    private static void onEventQueue(Runnable runnable) throws Exception {
        // Runs the code on the event dispatch thread and waits for it to finish; invokeAndWait
        // throws an Error when called on that thread itself, so this is called only from the test
        // thread and the chooser thread.
        EventQueue.invokeAndWait(runnable);
    }

    private static void flushEventQueue() throws Exception {
        // An empty task queued behind earlier events completes only after those events have run.
        onEventQueue(new Runnable() {
            public void run() {
            }
        });
    }

    private static void click(final AbstractButton button) throws Exception {
        onEventQueue(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** Clicks without waiting, for a control that opens a modal dialog. */
    private static void clickLater(final AbstractButton button) {
        // On a control that opens a modal dialog, doClick does not return until the dialog closes,
        // so waiting on it would block the thread that must answer the dialog.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    private static void setText(final JTextField field, final String text) throws Exception {
        onEventQueue(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    private void clearStatus() throws Exception {
        onEventQueue(new Runnable() {
            public void run() {
                status.setText("");
            }
        });
    }

    private void waitForValidation() throws Exception {
        waitFor(new Condition() {
            public boolean holds() {
                // Relies on the status having been cleared beforehand, so an earlier completion
                // message cannot end the wait.
                return status.getText().startsWith("Validation completed");
            }
        });
        // Lets the events queued after the completion message run before the test reads the tabs.
        flushEventQueue();
    }

    private void validate(AbstractButton button) throws Exception {
        clearStatus();
        clickLater(button);
        waitForValidation();
    }

    private void typeFileName(final String name) throws Exception {
        final JTextField field = textField(0);
        onEventQueue(new Runnable() {
            public void run() {
                field.setText(name);
                // setText fires no key event, so a key release is dispatched afterwards, as typing
                // would produce one.
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_L, 'l'));
            }
        });
    }

    private void openRequest() throws Exception {
        typeFileName(REQUEST.getPath());
        validate(find(JButton.class, "Validate"));
    }

    /**
     * When a file chooser shows, notes what it offers (its filter, or the
     * file it suggests) and chooses the file.
     */
    private static void answerFileChooser(final File file, final Object[] offered) {
        // Runs on its own thread because the dialog is opened later by the test thread's click and
        // must be answered while it shows. Exceptions are only printed, so a failure here surfaces
        // as a timeout in the test.
        new Thread() {
            public void run() {
                try {
                    final JFileChooser[] chooser = new JFileChooser[1];
                    waitFor(new Condition() {
                        public boolean holds() {
                            chooser[0] = (JFileChooser) findShowing(JFileChooser.class);
                            return chooser[0] != null;
                        }
                    });
                    onEventQueue(new Runnable() {
                        public void run() {
                            // The runtime type of the offered array decides what is recorded: a
                            // FileFilter array gets the current filter, and any other array gets
                            // the preselected file.
                            offered[0] = offered instanceof FileFilter[] ? (Object) chooser[0].getFileFilter()
                                : chooser[0].getSelectedFile();
                            chooser[0].setSelectedFile(file);
                            chooser[0].approveSelection();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** Opens the about box with the control, reads its version and closes it. */
    private static String about(AbstractButton control) throws Exception {
        clickLater(control);
        final AboutBox[] box = new AboutBox[1];
        waitFor(new Condition() {
            public boolean holds() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    // Keeps the last showing AboutBox among all the windows.
                    if (windows[i] instanceof AboutBox && windows[i].isShowing()) box[0] = (AboutBox) windows[i];
                }
                return box[0] != null;
            }
        });
        String version = null;
        List labels = all(box[0], JLabel.class, new ArrayList());
        for (int i = 0; i < labels.size(); i++) {
            String text = ((JLabel) labels.get(i)).getText();
            // If several labels start with "Version ", the last one is returned; if none does, the
            // result is null.
            if (text != null && text.startsWith("Version ")) version = text;
        }
        click((AbstractButton) find(box[0], JButton.class, "Ok"));
        return version;
    }

    /**
     * Returns the first component of the type in the first showing window, in getWindows order;
     * null when there is none, which waitFor treats as not yet.
     */
    private static Component findShowing(Class type) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing()) {
                List found = all(windows[i], type, new ArrayList());
                if (!found.isEmpty()) return (Component) found.get(0);
            }
        }
        return null;
    }

    private static List all(Container container, Class type, List found) {
        // A JMenu's items live in its popup menu rather than among its children, so
        // getMenuComponents is used to reach them. The walk is depth-first and adds each component
        // before its own children, and index-based lookups rely on that order.
        Component[] children = container instanceof JMenu ? ((JMenu) container).getMenuComponents()
            : container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) found.add(children[i]);
            if (children[i] instanceof Container) all((Container) children[i], type, found);
        }
        return found;
    }

    /** The component of that type, with that text where a text is given. */
    private static Component find(Container container, Class type, String text) {
        List found = all(container, type, new ArrayList());
        for (int i = 0; i < found.size(); i++) {
            Component c = (Component) found.get(i);
            String itsText = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                : c instanceof JLabel ? ((JLabel) c).getText() : null;
            // With null text, a component matches when its text is null or empty; components other
            // than buttons and labels count as having null text, so they match only when no text
            // is given.
            if (text == null ? itsText == null || itsText.length() == 0 : text.equals(itsText)) return c;
        }
        throw new AssertionError("no " + type.getName() + " " + text);
    }

    private AbstractButton find(Class type, String text) {
        return (AbstractButton) find(frame, type, text);
    }

    private Component first(Class type) {
        return (Component) all(frame, type, new ArrayList()).get(0);
    }

    private JLabel label(String text) {
        return (JLabel) find(frame, JLabel.class, text);
    }

    /** The file name, find and line fields, in that order. */
    private JTextField textField(int index) {
        return (JTextField) all(frame, JTextField.class, new ArrayList()).get(index);
    }

    private JTabbedPane tabs() {
        return (JTabbedPane) all(frame, JTabbedPane.class, new ArrayList()).get(0);
    }

    private String selectedTab() {
        return tabs().getTitleAt(tabs().getSelectedIndex());
    }

    private JTextArea textArea(String tab) {
        JTabbedPane tabs = tabs();
        // Searches only inside the named tab's own component, so the result is that tab's text
        // area and not the first one in the frame.
        return (JTextArea) all((Container) tabs.getComponentAt(tabs.indexOfTab(tab)), JTextArea.class,
            new ArrayList()).get(0);
    }

    private String text(String tab) {
        return textArea(tab).getText();
    }

    private static File write(CISSubmission submission) throws Exception {
        File file = File.createTempFile("submission", ".xml");
        file.deleteOnExit();
        // FileWriter writes with the platform's default encoding.
        FileWriter writer = new FileWriter(file);
        writer.write(submission.getText());
        writer.close();
        return file;
    }

    private static String read(File file) {
        // Returns null for a missing file, so a caller that polls keeps waiting.
        return file.exists() ? new jalsaRia.output.translator.tables.tools.XmlConverter().readFile(file) : null;
    }
}
