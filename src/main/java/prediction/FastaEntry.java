package prediction;

/**
 * One entry of a FASTA file: its name and its sequence, or a null sequence when the entry does
 * not fit the FASTA format.
 */
public class FastaEntry {

    private String name;
    private String sequence;

    public FastaEntry(String name, String sequence) {
        this.name = name;
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public String getSequence() {
        return sequence;
    }
}
