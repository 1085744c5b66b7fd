package prediction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Reads the protein entries of a FASTA file.
 */
public class FastaReader {

    private File file;

    public FastaReader(File file) {
        this.file = file;
    }

    /**
     * Returns the file's entries in file order. Lines before the first '>' belong to no entry.
     * A read error is reported on standard error and gives the entries read so far, since the
     * batch has no error path for it.
     */
    public LinkedList readFastaList() {
        LinkedList fastaList = new LinkedList();
        String name = null;
        StringBuffer sequence = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(">")) {
                        addEntry(fastaList, name, sequence);
                        name = line.substring(1).trim();
                        sequence = new StringBuffer();
                    } else {
                        sequence.append(line);
                    }
                }
                addEntry(fastaList, name, sequence);
            } finally {
                reader.close();
            }
        } catch (IOException ex) {
            System.err.println("Cannot read " + file.getPath() + ": " + ex.getMessage());
        }
        return fastaList;
    }

    /**
     * An empty sequence, or one holding anything but the 20 amino-acid letters, is kept with a
     * null sequence so the batch can report it.
     */
    private void addEntry(LinkedList fastaList, String name, StringBuffer sequence) {
        if (name != null) {
            String seq = sequence.toString().replaceAll("\\s", "").toUpperCase();
            fastaList.add(new FastaEntry(name, seq.matches("[ACDEFGHIKLMNPQRSTVWY]+") ? seq : null));
        }
    }
}
