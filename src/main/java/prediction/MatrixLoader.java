package prediction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Reads a cluster matrix from a classpath resource. The text holds a line "name cutoff" for each
 * threshold, a line with the column letters, then a row a letter: the letter and its scores.
 */
public class MatrixLoader {

    public ClusterMatrix load(String resourcePath) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(MatrixLoader.class.getResourceAsStream(resourcePath), "UTF-8"));
            HashMap cutoffs = new HashMap();
            String letters = null;
            int[][] scores = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String[] tokens = line.trim().split("\\s+");
                if (tokens.length == 2) {
                    cutoffs.put(tokens[0], Double.valueOf(tokens[1]));
                } else if (tokens.length > 2 && letters == null) {
                    letters = line.replaceAll("\\s", "");
                    scores = new int[letters.length()][letters.length()];
                } else if (tokens.length > 2) {
                    int i = letters.indexOf(tokens[0]);
                    for (int j = 1; j < tokens.length; j++) {
                        scores[i][j - 1] = Integer.parseInt(tokens[j]);
                    }
                }
            }
            reader.close();
            return new ClusterMatrix(letters, scores, cutoffs);
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot read " + resourcePath + ": " + ex.getMessage());
        }
    }
}
