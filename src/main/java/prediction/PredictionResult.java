package prediction;

/**
 * One row of a result file: a predicted site, or, with position -1, the header of an entry that
 * carries only its name.
 */
public class PredictionResult {

    private int position;
    private String code;
    private String name;
    private String peptide;
    private double score;
    private double cutoff;
    private double best;

    /**
     * @param position 1-based position of the site, -1 for an entry's header
     * @param code the site's letter
     * @param name the prediction type's name, or the entry's name on a header
     * @param peptide the window scored around the site
     * @param score the mean similarity to the type's known peptides
     * @param cutoff the cutoff the score reached
     * @param best the highest similarity to any one known peptide
     */
    public PredictionResult(int position, String code, String name, String peptide, double score, double cutoff, double best) {
        this.position = position;
        this.code = code;
        this.name = name;
        this.peptide = peptide;
        this.score = score;
        this.cutoff = cutoff;
        this.best = best;
    }

    public int getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPeptide() {
        return peptide;
    }

    public double getScore() {
        return score;
    }

    public double getCutoff() {
        return cutoff;
    }

    public double getBest() {
        return best;
    }
}
