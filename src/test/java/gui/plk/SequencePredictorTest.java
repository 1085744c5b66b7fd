/*
 * Checks SequencePredictor against the shipped matrices and known peptides: which sites each
 * prediction type reports, and how the thresholds admit more sites from High down to All.
 * Positions are 1-based, so the middle S of the first 15-residue peptide is at 8, and the middle T
 * of the second peptide, which follows it, is at 15 + 8 = 23.
 */
package gui.plk;

import static org.junit.Assert.assertEquals;

import java.util.Iterator;
import java.util.LinkedList;

import org.junit.Test;

import prediction.MatrixLoader;
import prediction.PredictionResult;

public class SequencePredictorTest {

    /** Built as BatchPredictThread builds it. */
    private LinkedList predict(String threshold, PredictionType type, String sequence) {
        return new SequencePredictor(new MatrixLoader().load("/gui/plk/ClusterA.matrix"), new MatrixLoader().load("/gui/plk/ClusterB.matrix"),
                threshold, "/gui/plk/PLK.peptide", type).predictSequence(sequence);
    }

    /** Each result as "position code name peptide". */
    private String sites(LinkedList results) {
        StringBuffer sb = new StringBuffer();
        Iterator it = results.iterator();
        while (it.hasNext()) {
            PredictionResult result = (PredictionResult) it.next();
            sb.append(result.getPosition() + " " + result.getCode() + " " + result.getName() + " " + result.getPeptide() + ";");
        }
        return sb.toString();
    }

    @Test
    public void knownPeptidesAreReportedAtHighForTheirTypeOnly() {
        // A phosphorylation peptide followed by a phospho-binding one.
        String sequence = "PKRAEDNSLKEAPGR" + "PAGKLMSTPKRQENA";
        // Neither the S at 22 in the second peptide nor the first peptide's S, taken as a
        // phospho-binding site, is reported.
        assertEquals("8 S Phosphorylation PKRAEDNSLKEAPGR;", sites(predict("High", PredictionType.Phosphorylation, sequence)));
        assertEquals("23 T Phospho-binding PAGKLMSTPKRQENA;", sites(predict("High", PredictionType.Phosphobinding, sequence)));
        // With Both, results keep sequence order.
        assertEquals("8 S Phosphorylation PKRAEDNSLKEAPGR;23 T Phospho-binding PAGKLMSTPKRQENA;", sites(predict("High", PredictionType.Both, sequence)));
        PredictionResult site = (PredictionResult) predict("High", PredictionType.Phosphorylation, sequence).getFirst();
        // The score is the mean of the similarities clamped at 0, so it stays well below 78, the
        // best single similarity; 15 is cluster A's cutoff for High.
        assertEquals(23.4, site.getScore(), 1e-9);
        assertEquals(15, site.getCutoff(), 1e-9);
        assertEquals(78, site.getBest(), 1e-9);
    }

    @Test
    public void thresholdsLetThroughMoreFromHighToAll() {
        // A lone S on an alanine background passes no cutoff even at Low. In the next check, the
        // window of 15 around position 3, at index 2, runs from index -5 to 9, which gives five X,
        // then A A S, then seven X.
        assertEquals("", sites(predict("Low", PredictionType.Both, "AAAAAAAAAASAAAAAAAAAA")));
        // All reports every site, with its window padded past the sequence's ends.
        assertEquals("3 S Phosphorylation XXXXXAASXXXXXXX;3 S Phospho-binding XXXXXAASXXXXXXX;", sites(predict("All", PredictionType.Both, "AAS")));
        // A known peptide, then the motif on an alanine and on a glycine background.
        String graded = "PKRAEDNSLKEAPGR" + "AAAAADASLAEAAAA" + "GGGGGEDSLGEGGGG";
        // The graded sequence has exactly three S or T sites, at 8, 23 and 38; each step down from
        // High admits one more, and Low admits all three.
        assertEquals(1, predict("High", PredictionType.Phosphorylation, graded).size());
        assertEquals(2, predict("Medium", PredictionType.Phosphorylation, graded).size());
        assertEquals(3, predict("Low", PredictionType.Phosphorylation, graded).size());
    }
}
