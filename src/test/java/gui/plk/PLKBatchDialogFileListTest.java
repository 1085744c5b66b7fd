/*
 * Tests the batch dialog's file list, its Remove, Remove All and Clear buttons, and the export
 * folder chooser, each against a fresh dialog that is disposed afterwards. The test files are
 * empty, since only their paths matter here, and c.fasta sits in a subfolder so that its parent
 * differs from that of a and b.
 */
package gui.plk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PLKBatchDialogFileListTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DialogDriver driver;
    private File a;
    private File b;
    private File c;

    @Before
    public void setUp() throws Exception {
        driver = new DialogDriver();
        a = folder.newFile("a.fasta");
        b = folder.newFile("b.fasta");
        c = new File(folder.newFolder("sub"), "c.fasta");
        c.createNewFile();
    }

    @After
    public void tearDown() throws Exception {
        driver.dispose();
    }

    @Test
    public void addFilesWarnsOfDuplicatesAndFillsFolderFromLastFile() throws Exception {
        driver.addFiles(new File[] { a, c });
        driver.click("Add File");
        // c is already listed, so the click's action stops at a warning, and the message must be
        // closed before done() can return.
        driver.choose(new File[] { c, b });
        assertEquals("c.fasta already exists.", driver.closeMessage());
        driver.done();

        // The duplicate is skipped, while b, picked after it, is still added, and the list keeps
        // pick order.
        assertEquals(Arrays.asList(new String[] { a.getAbsolutePath(), c.getAbsolutePath(), b.getAbsolutePath() }), Arrays.asList(driver.fileList().toArray()));
        // The folder comes from b, the last file picked, and not from c in the subfolder.
        assertEquals(folder.getRoot().getPath(), driver.folderField().getText());
    }

    @Test
    public void removeRemoveAllAndClear() throws Exception {
        driver.click("Remove");
        // With nothing selected, Remove warns instead of removing anything.
        assertEquals("Please select a sequence file .", driver.closeMessage());
        driver.done();

        driver.addFiles(new File[] { a, b, c });
        driver.selectFile(1);
        driver.click("Remove");
        // Index 1 is b, the second of the three files added.
        driver.done();
        assertEquals(Arrays.asList(new String[] { a.getAbsolutePath(), c.getAbsolutePath() }), Arrays.asList(driver.fileList().toArray()));
        // b is gone from the files behind the list too: adding it again gives no warning.
        driver.addFiles(new File[] { b });

        driver.click("Remove All");
        driver.done();
        assertEquals(0, driver.fileList().size());

        driver.addFiles(new File[] { a });
        driver.click("Clear");
        driver.done();
        assertEquals(0, driver.fileList().size());
        // Clear also empties the export folder that adding a file filled in.
        assertEquals("", driver.folderField().getText());
    }

    @Test
    public void exportFolderChooserListsFoldersAndFillsTheField() throws Exception {
        File sub = c.getParentFile();
        driver.click(">>");
        JFileChooser chooser = driver.choose(new File[] { sub });
        driver.done();
        assertEquals(sub.getPath(), driver.folderField().getText());
        // The folder chooser's filter accepts a folder and rejects the .fasta file.
        assertTrue(chooser.getFileFilter().accept(sub));
        assertFalse(chooser.getFileFilter().accept(a));
    }
}
