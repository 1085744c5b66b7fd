/*
 * Checks FastaReader on a temporary file: entry order, trimming of names, joining and cleaning of
 * sequence lines, and null sequences for entries that do not fit the format.
 */
package prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FastaReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkedList read(String text) throws Exception {
        File file = folder.newFile();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return new FastaReader(file).readFastaList();
    }

    @Test
    public void readsEntriesInFileOrderAndNullsThoseThatDoNotFit() throws Exception {
        // "no entry" comes before any header and is dropped; the p1 lines join to "acd efGHI",
        // which loses its space and is upper-cased to ACDEFGHI.
        LinkedList entries = read("no entry\n>  p1 first \nacd ef\nGHI\n>p2\nAC1D\n>p3\n");
        assertEquals(3, entries.size());
        FastaEntry first = (FastaEntry) entries.get(0);
        assertEquals("p1 first", first.getName());
        assertEquals("ACDEFGHI", first.getSequence());
        assertEquals("p2", ((FastaEntry) entries.get(1)).getName());
        // The digit in AC1D makes p2 not fit.
        assertNull(((FastaEntry) entries.get(1)).getSequence());
        // p3 has no sequence lines, and an empty sequence does not fit either.
        assertNull(((FastaEntry) entries.get(2)).getSequence());
    }

    @Test
    public void fileWithNoHeaderHasNoEntries() throws Exception {
        // With no '>' line there is no name, so the sequence lines belong to no entry.
        assertEquals(0, read("ACDEFGHI\n").size());
    }
}
