package gui.plk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;

import prediction.ClusterMatrix;
import prediction.PredictionResult;

/**
 * Predicts PLK sites by comparing the window around each S and T with the known peptides of a
 * cluster: cluster A for phosphorylation sites, cluster B for Polo-box phospho-binding sites.
 */
public class SequencePredictor {

    /**
     * Pads windows past the sequence's ends. The matrices do not hold it, so it scores 0.
     */
    private static final char PADDING = 'X';

    private ClusterMatrix clusterA;
    private ClusterMatrix clusterB;
    private String threshold;
    private PredictionType type;
    private LinkedList clusterAPeptides = new LinkedList();
    private LinkedList clusterBPeptides = new LinkedList();
    private int windowLength;

    /**
     * Reads the known peptides once: a line each, its cluster letter and the peptide, all of one
     * odd length with the site in the middle.
     */
    public SequencePredictor(ClusterMatrix clusterA, ClusterMatrix clusterB, String threshold, String peptideResourcePath, PredictionType type) {
        this.clusterA = clusterA;
        this.clusterB = clusterB;
        this.threshold = threshold;
        this.type = type;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(SequencePredictor.class.getResourceAsStream(peptideResourcePath), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] tokens = line.trim().split("\\s+");
                if (tokens.length == 2) {
                    (tokens[0].equals("A") ? clusterAPeptides : clusterBPeptides).add(tokens[1]);
                    windowLength = tokens[1].length();
                }
            }
            reader.close();
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot read " + peptideResourcePath + ": " + ex.getMessage());
        }
    }

    /**
     * Returns the sites whose score reaches the cluster's cutoff for the threshold, in sequence
     * order, phosphorylation before phospho-binding at the same site.
     */
    public LinkedList predictSequence(String sequence) {
        LinkedList results = new LinkedList();
        int half = windowLength / 2;
        for (int i = 0; i < sequence.length(); i++) {
            char code = sequence.charAt(i);
            if (code == 'S' || code == 'T') {
                StringBuffer window = new StringBuffer();
                for (int j = i - half; j <= i + half; j++) {
                    window.append(j >= 0 && j < sequence.length() ? sequence.charAt(j) : PADDING);
                }
                if (type != PredictionType.Phosphobinding) {
                    addSite(results, i + 1, code, "Phosphorylation", window.toString(), clusterA, clusterAPeptides);
                }
                if (type != PredictionType.Phosphorylation) {
                    addSite(results, i + 1, code, "Phospho-binding", window.toString(), clusterB, clusterBPeptides);
                }
            }
        }
        return results;
    }

    /**
     * The score is the mean over the known peptides of the similarity, taken as 0 when negative,
     * so that one unlike peptide does not cancel a close one.
     */
    private void addSite(LinkedList results, int position, char code, String name, String window, ClusterMatrix matrix, LinkedList peptides) {
        double sum = 0;
        double best = Double.NEGATIVE_INFINITY;
        Iterator it = peptides.iterator();
        while (it.hasNext()) {
            String peptide = (String) it.next();
            int similarity = 0;
            for (int k = 0; k < window.length(); k++) {
                similarity += matrix.getScore(window.charAt(k), peptide.charAt(k));
            }
            sum += Math.max(0, similarity);
            best = Math.max(best, similarity);
        }
        double score = sum / peptides.size();
        double cutoff = matrix.getCutoff(threshold);
        if (score >= cutoff) {
            results.add(new PredictionResult(position, String.valueOf(code), name, window, score, cutoff, best));
        }
    }
}
