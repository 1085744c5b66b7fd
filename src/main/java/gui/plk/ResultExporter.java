package gui.plk;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import prediction.PredictionResult;

/**
 * Appends prediction results to a text file. Every entry of one input file is exported to the
 * same path, each by a new exporter, so the file is appended to and created when missing.
 */
public class ResultExporter {

    private String path;

    public ResultExporter(String path) {
        this.path = path;
    }

    /**
     * Writes an entry's header record (position -1) as ">name" and every site as one
     * tab-separated line: position, code, name, peptide, score, cutoff, best. A null list writes
     * nothing. An error is reported on standard error, since the batch has no error path for it.
     */
    public void export(LinkedList results) {
        if (results == null) {
            return;
        }
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(path, true));
            Iterator it = results.iterator();
            while (it.hasNext()) {
                PredictionResult result = (PredictionResult) it.next();
                if (result.getPosition() == -1) {
                    writer.println(">" + result.getName());
                } else {
                    writer.println(result.getPosition() + "\t" + result.getCode() + "\t" + result.getName() + "\t" + result.getPeptide()
                            + "\t" + format(result.getScore()) + "\t" + format(result.getCutoff()) + "\t" + format(result.getBest()));
                }
            }
            writer.close();
        } catch (IOException ex) {
            System.err.println("Cannot write " + path + ": " + ex.getMessage());
        }
    }

    private String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
