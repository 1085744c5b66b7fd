package gui;

import java.awt.Dialog;

/**
 * Helpers shared by the dialogs.
 */
public class DialogUtils {

    /**
     * Places the dialog in the middle of the screen and shows it. A non-modal dialog does not
     * block the caller.
     */
    public static void showDialog(Dialog dialog) {
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * Builds a result file name from the input file's whole name: "a.fasta" with "plk" gives
     * "a.fasta.plk", so only files of the same name share a result name.
     */
    public static String toResultFileName(String fileName, String suffix) {
        return fileName + "." + suffix;
    }
}
