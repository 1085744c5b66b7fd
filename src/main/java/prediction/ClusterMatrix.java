package prediction;

import java.util.HashMap;

/**
 * Substitution scores between the 20 amino-acid letters, with the cluster's cutoff for each
 * threshold name.
 */
public class ClusterMatrix {

    private String letters;
    private int[][] scores;
    private HashMap cutoffs;

    /**
     * @param scores scores[i][j] is the score of letters i and j
     * @param cutoffs threshold name to its cutoff, a Double
     */
    public ClusterMatrix(String letters, int[][] scores, HashMap cutoffs) {
        this.letters = letters;
        this.scores = scores;
        this.cutoffs = cutoffs;
    }

    /**
     * A letter the matrix does not hold, such as padding past a sequence's end, scores 0.
     */
    public int getScore(char a, char b) {
        int i = letters.indexOf(a);
        int j = letters.indexOf(b);
        if (i < 0 || j < 0) {
            return 0;
        }
        return scores[i][j];
    }

    public double getCutoff(String threshold) {
        return ((Double) cutoffs.get(threshold)).doubleValue();
    }
}
