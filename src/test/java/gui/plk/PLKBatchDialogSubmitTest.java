/*
 * Tests Submit end to end: each test writes FASTA files into a temporary folder, adds them through
 * the dialog and checks the messages and the result files written beside the inputs. Submit's
 * input warnings open inside the click's action, so closeMessage comes before done(). The
 * completion and bad-entry messages appear only after the click has returned, so done() comes
 * first there.
 */
package gui.plk;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PLKBatchDialogSubmitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DialogDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new DialogDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.dispose();
    }

    private File fasta(String name, String text) throws Exception {
        File file = folder.newFile(name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }

    private String result(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), Charset.forName("UTF-8"));
    }

    @Test
    public void submitWritesOneResultFilePerInputFile() throws Exception {
        // p2's sequence spans two lines in lower case; joined and upper-cased, it becomes the
        // known phospho-binding peptide PAGKLMSTPKRQENA, whose T is the 8th residue.
        File a = fasta("a.fasta", ">p1 first\nPKRAEDNSLKEAPGR\n>p2\npagklmstpk\nRQENA\n");
        // No site here reaches the cutoff, so b's result file holds the entry's header alone.
        File b = fasta("b.fasta", ">p3\nAAAAAAAAAASAAAAAAAA\n");
        driver.addFiles(new File[] { a, b });
        driver.click("Submit");
        driver.done();
        assertEquals("Batch Predict Completed. ", driver.closeMessage());

        String root = folder.getRoot().getPath();
        // There is one result file for each input, named as the input plus ".plk", in input order.
        assertEquals(Arrays.asList(new String[] { root + "/a.fasta.plk", root + "/b.fasta.plk" }), Arrays.asList(driver.resultList().toArray()));
        // Both prediction types are reported, each with a cutoff of 6.00: p1 gives a
        // phosphorylation site and p2 a phospho-binding site, each at position 8.
        assertEquals(">p1 first\n8\tS\tPhosphorylation\tPKRAEDNSLKEAPGR\t23.40\t6.00\t78.00\n"
                + ">p2\n8\tT\tPhospho-binding\tPAGKLMSTPKRQENA\t18.20\t6.00\t77.00\n", result("a.fasta.plk"));
        assertEquals(">p3\n", result("b.fasta.plk"));
    }

    @Test
    public void submitWarnsOfMissingInputAndListsEntriesThatDoNotFit() throws Exception {
        driver.click("Submit");
        assertEquals("Please choose one or more sequence files. ", driver.closeMessage());
        driver.done();

        File c = fasta("c.fasta", ">good\nPKRAEDNSLKEAPGR\n>bad\nPKRA3DNS\n");
        driver.addFiles(new File[] { c });
        // Adding c filled in the folder from c's parent, so the folder is blanked to reach the
        // folder warning.
        driver.setFolder("");
        driver.click("Submit");
        assertEquals("Please choose a prediction export folder. ", driver.closeMessage());
        driver.done();

        driver.setFolder(folder.getRoot().getPath());
        driver.click("Submit");
        driver.done();
        // The entry that does not fit is named by its file path and entry name.
        assertEquals("The sequence :\n" + c.getPath() + " bad\nnot fit the FASTA format ! ", driver.closeMessage());
        // The fitting entry is still predicted, and the entry that does not fit leaves no header
        // in the result file.
        assertEquals(">good\n8\tS\tPhosphorylation\tPKRAEDNSLKEAPGR\t23.40\t6.00\t78.00\n", result("c.fasta.plk"));
    }

    @Test
    public void removingAFileDuringABatchLeavesTheBatchItsOwnFiles() throws Exception {
        // A named pipe holds the batch in its first file until the test writes to it.
        File pipe = new File(folder.getRoot(), "a.fasta");
        // Needs an mkfifo command that succeeds with exit code 0.
        assertEquals(0, new ProcessBuilder(new String[] { "mkfifo", pipe.getPath() }).start().waitFor());
        driver.addFiles(new File[] { pipe, fasta("b.fasta", ">p2\nPAGKLMSTPKRQENA\n"), fasta("c.fasta", ">p3\nAAAAAAAAAASAAAAAAAA\n") });
        driver.click("Submit");
        driver.done();
        // Opening the pipe returns once the batch has opened it.
        FileWriter writer = new FileWriter(pipe);
        // Removes c.fasta from the dialog's list while the batch is still blocked reading the
        // pipe.
        driver.selectFile(2);
        driver.click("Remove");
        driver.done();
        writer.write(">p1\nPKRAEDNSLKEAPGR\n");
        writer.close();
        assertEquals("Batch Predict Completed. ", driver.closeMessage());
        // c.fasta was predicted anyway, so removing it from the list did not change the files of
        // the batch already running.
        assertEquals(">p3\n", result("c.fasta.plk"));
    }
}
