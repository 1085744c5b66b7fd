/*
 * Drives the batch dialog from a JUnit test thread as a user would. The constructor opens the
 * dialog through PLKBatchDialog.main and finds it among the showing windows. click runs a button's
 * action on the event thread without waiting for it, so the test can then answer the file chooser
 * or message box that the action opens, using choose or closeMessage. Each click must be followed
 * by done(), which waits for that click's action to end. Components are found by a depth-first
 * walk of the window, so lists and fields are picked by their order in the dialog.
 */
package gui.plk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Drives the dialog that PLKBatchDialog.main opens as a user would, from the test thread.
 */
class DialogDriver {

    private final PLKBatchDialog dialog;
    /**
     * Latch of the latest click only; done() waits on it, so a second click before done() leaves
     * the first one unwatched.
     */
    private CountDownLatch clickDone;

    DialogDriver() throws Exception {
        PLKBatchDialog.main(null);
        // Polling the showing windows both finds the dialog and waits until main has shown it.
        dialog = (PLKBatchDialog) waitFor(PLKBatchDialog.class);
    }

    /**
     * Clicks later on the event thread, since the action may open a modal dialog; done() waits
     * for the action to end.
     */
    void click(String text) {
        final AbstractButton button = button(text);
        final CountDownLatch latch = new CountDownLatch(1);
        clickDone = latch;
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // If the action opens a modal dialog, doClick returns only after that dialog is
                // closed, so the latch counts down only once the whole action has ended.
                button.doClick();
                latch.countDown();
            }
        });
    }

    void done() throws Exception {
        // Fails the test if the action has not ended within 10 seconds, such as when an unexpected
        // message box is still open and blocking it.
        assertTrue(clickDone.await(10, TimeUnit.SECONDS));
    }

    /** Picks the files in the open chooser and approves them; returns the chooser. */
    JFileChooser choose(final File[] files) throws Exception {
        // The chooser sits in its own dialog opened by the click, so it is looked up in any
        // showing window that holds it.
        final JFileChooser chooser = (JFileChooser) waitFor(JFileChooser.class);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                // The Add File chooser takes several files; a single-selection chooser, such as
                // the folder one, takes only the first of them.
                if (chooser.isMultiSelectionEnabled()) {
                    chooser.setSelectedFiles(files);
                } else {
                    chooser.setSelectedFile(files[0]);
                }
                // Approving closes the chooser and lets the click's action carry on with the
                // picked files.
                chooser.approveSelection();
            }
        });
        // Returned so a test can inspect the chooser afterwards, such as its file filter.
        return chooser;
    }

    /** Adds the files through Add File and its chooser. */
    void addFiles(File[] files) throws Exception {
        click("Add File");
        choose(files);
        done();
    }

    /** Closes the open message and returns its text. */
    String closeMessage() throws Exception {
        final JOptionPane pane = (JOptionPane) waitFor(JOptionPane.class);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                // Setting the value does what pressing OK does and closes the dialog the pane sits
                // in, which lets the blocked click's action go on.
                pane.setValue(new Integer(JOptionPane.OK_OPTION));
            }
        });
        return String.valueOf(pane.getMessage());
    }

    DefaultListModel fileList() {
        // The file list is the first JList in the dialog's component order and the result list is
        // the second; moving either in the layout changes which one these return.
        return (DefaultListModel) ((JList) all(dialog, JList.class).get(0)).getModel();
    }

    DefaultListModel resultList() {
        return (DefaultListModel) ((JList) all(dialog, JList.class).get(1)).getModel();
    }

    JTextField folderField() {
        // The export folder field is the first text field in component order.
        return (JTextField) all(dialog, JTextField.class).get(0);
    }

    void selectFile(final int index) throws Exception {
        // invokeAndWait runs the change on the event thread and returns only once it has taken
        // effect.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                ((JList) all(dialog, JList.class).get(0)).setSelectedIndex(index);
            }
        });
    }

    void setFolder(final String text) throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                folderField().setText(text);
            }
        });
    }

    void dispose() throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                dialog.dispose();
            }
        });
    }

    private AbstractButton button(String text) {
        // Matches the button's text exactly and takes the first match in component order.
        Iterator it = all(dialog, AbstractButton.class).iterator();
        while (it.hasNext()) {
            AbstractButton button = (AbstractButton) it.next();
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("No button " + text);
    }

    /** Waits for a showing window that is, or holds, a component of the type. */
    private static Component waitFor(Class type) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, so for about 10 seconds, before failing.
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                LinkedList found = all(windows[j], type);
                // Only showing windows count, so a chooser or message box that was closed but is
                // still listed by Window.getWindows is not picked again.
                if (windows[j].isShowing() && found.size() > 0) {
                    return (Component) found.get(0);
                }
            }
            Thread.sleep(100);
        }
        fail("No " + type.getName() + " shown");
        // fail always throws, so this return only completes the method.
        return null;
    }

    private static LinkedList all(Component root, Class type) {
        LinkedList found = new LinkedList();
        // The root itself is included when it matches, which is how waitFor(PLKBatchDialog.class)
        // finds the dialog window itself.
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof Container) {
            Component[] children = ((Container) root).getComponents();
            for (int i = 0; i < children.length; i++) {
                found.addAll(all(children[i], type));
            }
        }
        return found;
    }
}
