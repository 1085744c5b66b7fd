package gui;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Small non-modal dialog showing the progress of a batch, in percent. The caller disposes it.
 */
public class ProgressDialog extends JDialog {

    private JProgressBar progressBar;

    /**
     * Throws HeadlessException where no display exists.
     */
    public ProgressDialog() {
        super((java.awt.Frame) null, "Progress", false);
        progressBar = new JProgressBar(0, 100);
        progressBar.setStringPainted(true);
        progressBar.setPreferredSize(new Dimension(300, 25));
        getContentPane().add(progressBar);
        pack();
    }

    public void setProgress(double percent) {
        progressBar.setValue((int) percent);
    }
}
