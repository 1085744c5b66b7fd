/*
 * A Swing dialog that runs PLK predictions over many FASTA files on a background thread and writes
 * one result file per input file into a chosen folder. The user adds files, which are kept
 * index-for-index in selectedFiles and fileListModel, then picks a threshold radio button, a
 * prediction type and an export folder. onSubmit checks the input, disables Submit and starts a
 * BatchPredictThread. That thread reads each file, predicts every sequence, exports the results,
 * lists each result path in resultListModel and finally re-enables Submit. The two cluster
 * matrices are loaded once per dialog, and predictionType is updated by the type box listener;
 * every batch reads both of them.
 */
package gui.plk;

import gui.FolderFileFilter;
import gui.ProgressDialog;
import gui.DialogUtils;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import prediction.FastaReader;
import prediction.FastaEntry;
import prediction.PredictionResult;
import prediction.ClusterMatrix;
import prediction.MatrixLoader;

public class PLKBatchDialog extends JDialog {

    /**
     * Classpath resource handed unchanged to every SequencePredictor built for a batch.
     */
    private final String peptideResourcePath = "/gui/plk/PLK.peptide";
    private ClusterMatrix clusterAMatrix;
    private ClusterMatrix clusterBMatrix;
    /**
     * Kept in the same order as fileListModel, so one index addresses the same file in both;
     * onRemoveFile depends on this alignment.
     */
    private LinkedList selectedFiles; // Store all selected sequene files. 

    /**
     * Both list models are assigned inside initComponents, so they are null until the constructor
     * has called it.
     */
    private DefaultListModel resultListModel;
    private DefaultListModel fileListModel;
    /**
     * Starts as Both to match the type box's first, preselected item; onTypeChanged changes it,
     * and only a thread built afterwards sees the new value.
     */
    private PredictionType predictionType;

    /** Creates new form PLKBatchDialog */
    public PLKBatchDialog(Frame parent, boolean modal) {
        super(parent, modal);
        // set property.
        selectedFiles = new LinkedList();
        // Both matrices are loaded once here and shared by every batch thread this dialog starts,
        // rather than reloaded on each Submit.
        clusterAMatrix = new MatrixLoader().load("/gui/plk/ClusterA.matrix");
        clusterBMatrix = new MatrixLoader().load("/gui/plk/ClusterB.matrix");
        predictionType = PredictionType.Both;
        // initial components.
        this.setPreferredSize(new Dimension(720, 540));
        // Must run before any handler fires, because it creates the components and assigns
        // fileListModel and resultListModel.
        initComponents();
    }

  
    /**
     * The batch predict thread, used to do the main job of the batch predict. 
     * Including read file, get fasta, do predict and export result to text files on the correpond folder.
     */
    class BatchPredictThread extends Thread {

        /**
         * Built fresh for each batch from the shared matrices and the settings captured in the
         * constructor.
         */
        private SequencePredictor predictor;
        private String exportFolder;//Folder to save the result files .
        /**
         * Iterated by run(); later edits to selectedFiles replace or change the dialog's list, not
         * this copy.
         */
        private LinkedList batchFiles;//Files of this batch, copied from selectedFiles.

        public BatchPredictThread(String threshold) {
            // Threshold, prediction type, export folder and file list are captured when the thread
            // is built, so changing the radio buttons, the type box, the folder field or the file
            // list does not affect a batch already running.
            batchFiles = new LinkedList(selectedFiles);
            predictor = new SequencePredictor(clusterAMatrix, clusterBMatrix, threshold, peptideResourcePath, predictionType);
            // Trimmed here, as in onSubmit's check for emptiness.
            exportFolder = exportFolderField.getText().trim();
        }

        /**
         * Predict output for input amino acids. 
         * @param sequence
         */
        private LinkedList predictSequence(String sequence) {
            // Delegates to the predictor; the returned list is appended after the per-entry name
            // row in run().
            return predictor.predictSequence(sequence);
        }

        @Override
        public void run() {
            // Only HeadlessException is caught; in that case Submit is re-enabled below so the
            // dialog can start another batch.
            try {
                ProgressDialog progressDialog = new ProgressDialog();
                DialogUtils.showDialog(progressDialog);

                FastaReader sequenceFileAnalysiser;
                String fileName;
                String seq;
                //set initial progress to 0.
                double progressPercent = 0;
                // Assume that len(individual seq) is approximately similar. 
                double progressLargeStep = (double) 100 / batchFiles.size();
                double progressSmallStep;

                LinkedList errorFileList = new LinkedList(); // save the error fasta files.

                // Emptied at the start so that the result list shows only the outputs of this
                // batch.
                resultListModel.clear();
                Iterator fileIt = batchFiles.iterator();
                while (fileIt.hasNext()) {

                    File file = (File) fileIt.next();
                    sequenceFileAnalysiser = new FastaReader(file);
                    // The result name is derived from the input file's name with the "plk" tag, so
                    // every entry in one input file shares a single output path.
                    fileName = DialogUtils.toResultFileName(file.getName(), "plk");
                    // A file with no entries skips the inner loop, so it makes no export call and
                    // adds no progress, yet its result path is still added to the list below.
                    LinkedList fastaList = sequenceFileAnalysiser.readFastaList();

                    // If the sequence file isn't empty. Loop every sequence in the file.
                    if (fastaList.size() > 0) {
                        // Splits this file's share across its entries; fastaList.size() is known
                        // to be positive here.
                        progressSmallStep = progressLargeStep / fastaList.size();

                        Iterator fastaIt = fastaList.iterator();
                        while (fastaIt.hasNext()) {

                            // Set before the entry is processed, so the bar shows the work
                            // finished up to the previous entry.
                            progressDialog.setProgress(progressPercent);

                            // Entries are exported in file order, each under the same exportFolder
                            // + "/" + fileName path.
                            FastaEntry fasta = (FastaEntry) fastaIt.next();

                            // Get sequence to do prediciton. 
                            seq = fasta.getSequence();
                            // Valid sequence picked out ...
                            if (seq != null) {
                                // Each entry gets its own list, which the exporter receives in
                                // full.
                                LinkedList resultList = new LinkedList();
                                // A leading row that carries only the FASTA entry's name, placed
                                // ahead of that entry's predictions in the exported list.
                                resultList.add(new PredictionResult(-1, "", fasta.getName(), "", 0, 0, 0));
                                resultList.addAll(predictSequence(seq));
                                // A new exporter is built for every entry, all pointing at the
                                // same result path for this input file.
                                new ResultExporter(exportFolder + "/" + fileName).export(resultList);

                            } else {
                                // An entry whose sequence is null is still passed to an exporter,
                                // with a null list, and is then recorded for the error report.
                                new ResultExporter(exportFolder + "/" + fileName).export(null);
                                // Recorded as the file path plus the entry name, so the report can
                                // point to the exact entry inside a multi-entry file.
                                errorFileList.add(file.getPath() + " " + fasta.getName());
                            }

                            // Acummulate the progress bar.
                            progressPercent += progressSmallStep;

                        }// End while (fastaIt.hasNext()) {
                    }

                    // Add the exported result file to the jList.
                    resultListModel.addElement(exportFolder + "/" + fileName);

                } // End while (fileIt.hasNext())

                //Show finishedmsg to user.
                progressDialog.setProgress(100);

                // Both branches close the progress dialog and re-enable Submit before showing the
                // modal message, so the dialog can be used again while the message is open.
                if (errorFileList.size() == 0) {
                    progressDialog.dispose();
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");}
                else {
                    progressDialog.dispose();
                    // Builds one line per failed entry, in the order the entries were met.
                    StringBuffer sb = new StringBuffer("");
                    Iterator it = errorFileList.iterator();
                    while (it.hasNext()) {
                        String errorFile = (String) it.next();
                        sb.append(errorFile + "\n");
                    }
                    submitButton.setEnabled(true);
                    // The message lists every recorded entry at once instead of showing one dialog
                    // per failure.
                    JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);

                }

            } catch (HeadlessException ex) {
                // Without this, Submit would stay disabled after onSubmit turned it off, and no
                // further batch could be started.
                submitButton.setEnabled(true);
            }
        }
    }

    /** 
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: the file list sits at the top, the result list and export folder in
        // the centre, and the threshold and console controls at the bottom.
        thresholdGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        filePanel = new javax.swing.JPanel();
        fileScrollPane = new javax.swing.JScrollPane();
        fileList = new javax.swing.JList();
        fileButtonPanel = new javax.swing.JPanel();
        removeAllButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        addFileButton = new javax.swing.JButton();
        resultPanel = new javax.swing.JPanel();
        resultScrollPane = new javax.swing.JScrollPane();
        resultList = new javax.swing.JList();
        exportFolderPanel = new javax.swing.JPanel();
        exportFolderLabel = new javax.swing.JLabel();
        exportFolderField = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();
        controlPanel = new javax.swing.JPanel();
        thresholdPanel = new javax.swing.JPanel();
        highRadio = new javax.swing.JRadioButton();
        mediumRadio = new javax.swing.JRadioButton();
        lowRadio = new javax.swing.JRadioButton();
        allRadio = new javax.swing.JRadioButton();
        consolePanel = new javax.swing.JPanel();
        typeComboBox = new javax.swing.JComboBox();
        clearButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();

        // Closing the dialog disposes of it; a running BatchPredictThread is not stopped by this.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Batch Predictor");
        setMinimumSize(new java.awt.Dimension(720, 540));

        mainPanel.setLayout(new java.awt.BorderLayout());

        filePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sequence File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        filePanel.setMinimumSize(new java.awt.Dimension(250, 82));
        filePanel.setPreferredSize(new java.awt.Dimension(250, 225));
        filePanel.setLayout(new java.awt.BorderLayout());

        // The model is set just before the cast on the next line, so the cast to DefaultListModel
        // always holds.
        fileList.setModel(new DefaultListModel());
        fileListModel = (DefaultListModel) fileList.getModel();
        fileScrollPane.setViewportView(fileList);

        filePanel.add(fileScrollPane, java.awt.BorderLayout.CENTER);

        fileButtonPanel.setLayout(new java.awt.GridBagLayout());

        removeAllButton.setFont(new java.awt.Font("Arial", 1, 12));
        removeAllButton.setText("Remove All");
        removeAllButton.setMaximumSize(new java.awt.Dimension(200, 23));
        removeAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRemoveAllFiles(evt);
            }
        });
        fileButtonPanel.add(removeAllButton, new java.awt.GridBagConstraints());

        removeButton.setFont(new java.awt.Font("Arial", 1, 12));
        removeButton.setText("Remove");
        removeButton.setMaximumSize(new java.awt.Dimension(200, 23));
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRemoveFile(evt);
            }
        });
        fileButtonPanel.add(removeButton, new java.awt.GridBagConstraints());

        addFileButton.setFont(new java.awt.Font("Arial", 1, 12));
        addFileButton.setText("Add File");
        addFileButton.setMaximumSize(new java.awt.Dimension(200, 23));
        addFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAddFiles(evt);
            }
        });
        fileButtonPanel.add(addFileButton, new java.awt.GridBagConstraints());

        filePanel.add(fileButtonPanel, java.awt.BorderLayout.SOUTH);

        mainPanel.add(filePanel, java.awt.BorderLayout.NORTH);

        resultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Result File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        resultPanel.setLayout(new java.awt.BorderLayout());

        // Same pattern as the file list, so the batch thread can add result paths through
        // resultListModel.
        resultList.setModel(new DefaultListModel());
        resultListModel = (DefaultListModel) resultList.getModel();
        resultScrollPane.setViewportView(resultList);

        resultPanel.add(resultScrollPane, java.awt.BorderLayout.CENTER);

        exportFolderPanel.setPreferredSize(new java.awt.Dimension(100, 28));
        exportFolderPanel.setLayout(new java.awt.GridBagLayout());

        exportFolderLabel.setFont(new java.awt.Font("Arial", 1, 12));
        exportFolderLabel.setText("Result Export Folder ");
        exportFolderPanel.add(exportFolderLabel, new java.awt.GridBagConstraints());

        exportFolderField.setMaximumSize(new java.awt.Dimension(500, 23));
        exportFolderField.setMinimumSize(new java.awt.Dimension(200, 23));
        exportFolderField.setPreferredSize(new java.awt.Dimension(300, 23));
        exportFolderPanel.add(exportFolderField, new java.awt.GridBagConstraints());

        browseButton.setText(">>");
        browseButton.setMaximumSize(new java.awt.Dimension(60, 23));
        browseButton.setPreferredSize(new java.awt.Dimension(50, 23));
        browseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBrowseExportFolder(evt);
            }
        });
        exportFolderPanel.add(browseButton, new java.awt.GridBagConstraints());

        resultPanel.add(exportFolderPanel, java.awt.BorderLayout.PAGE_END);

        mainPanel.add(resultPanel, java.awt.BorderLayout.CENTER);

        controlPanel.setLayout(new javax.swing.BoxLayout(controlPanel, javax.swing.BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Threshold", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setPreferredSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setLayout(new javax.swing.BoxLayout(thresholdPanel, javax.swing.BoxLayout.LINE_AXIS));

        // The ButtonGroup makes the four threshold radios mutually exclusive.
        thresholdGroup.add(highRadio);
        highRadio.setFont(new java.awt.Font("Arial", 1, 12));
        highRadio.setText("High");
        highRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        highRadio.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(highRadio);

        thresholdGroup.add(mediumRadio);
        mediumRadio.setFont(new java.awt.Font("Arial", 1, 12));
        // Medium is preselected, and user clicks on a ButtonGroup cannot clear every button, so
        // onSubmit's if-chain finds one selected radio.
        mediumRadio.setSelected(true);
        mediumRadio.setText("Medium");
        mediumRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mediumRadio.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(mediumRadio);

        thresholdGroup.add(lowRadio);
        lowRadio.setFont(new java.awt.Font("Arial", 1, 12));
        lowRadio.setText("Low");
        lowRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lowRadio.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(lowRadio);

        thresholdGroup.add(allRadio);
        allRadio.setFont(new java.awt.Font("Arial", 1, 12));
        allRadio.setText("All");
        allRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        allRadio.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(allRadio);

        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        consolePanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        consolePanel.setMinimumSize(new java.awt.Dimension(300, 60));
        consolePanel.setPreferredSize(new java.awt.Dimension(300, 60));
        consolePanel.setLayout(new javax.swing.BoxLayout(consolePanel, javax.swing.BoxLayout.LINE_AXIS));

        // These strings must match the literals compared in onTypeChanged exactly, or a choice
        // would leave predictionType unchanged.
        typeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Both", "Phosphorylation", "Phospho-binding" }));
        typeComboBox.setMaximumSize(new java.awt.Dimension(400, 23));
        typeComboBox.setMinimumSize(new java.awt.Dimension(80, 23));
        typeComboBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // An item change fires both a deselect event and a select event; onTypeChanged reads the
        // current selection, so both events leave the same value.
        typeComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onTypeChanged(evt);
            }
        });
        consolePanel.add(typeComboBox);

        clearButton.setFont(new java.awt.Font("Arial", 1, 12));
        clearButton.setText("Clear");
        clearButton.setAlignmentX(0.5F);
        clearButton.setMaximumSize(new java.awt.Dimension(400, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(70, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onClearAll(evt);
            }
        });
        consolePanel.add(clearButton);

        submitButton.setFont(new java.awt.Font("Arial", 1, 12));
        submitButton.setText("Submit");
        submitButton.setAlignmentX(0.5F);
        submitButton.setMaximumSize(new java.awt.Dimension(400, 23));
        submitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSubmit(evt);
            }
        });
        consolePanel.add(submitButton);

        controlPanel.add(consolePanel);

        mainPanel.add(controlPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void onRemoveAllFiles(ActionEvent evt) {//GEN-FIRST:event_onRemoveAllFiles
        // JList.removeAll removes child components; the visible entries are cleared through the
        // model on the next line.
        fileList.removeAll();
        fileListModel.removeAllElements();
        // The old list is replaced rather than cleared, while a running thread keeps working from
        // its own copy.
        selectedFiles = new LinkedList();
    }//GEN-LAST:event_onRemoveAllFiles

    private void onRemoveFile(ActionEvent evt) {//GEN-FIRST:event_onRemoveFile
        // Without a selection, getSelectedIndex would return -1, so a warning is shown instead.
        if (fileList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            // getSelectedIndex gives the lowest selected index, so only one file is removed even
            // if several are selected. The same index is then removed from both lists to keep them
            // aligned.
            int selectedIndex = fileList.getSelectedIndex();
            fileListModel.removeElementAt(selectedIndex);
            selectedFiles.remove(selectedIndex);
        }

    }//GEN-LAST:event_onRemoveFile

    private void onAddFiles(ActionEvent evt) {//GEN-FIRST:event_onAddFiles
        // Allow user select multiple files.
        JFileChooser fc = new JFileChooser();
        // Multi-selection lets one dialog add several files; each file is then checked on its own.
        fc.setMultiSelectionEnabled(true);

        // Blocks until the user closes the chooser; any result other than APPROVE_OPTION adds
        // nothing.
        int returnVal = fc.showOpenDialog(PLKBatchDialog.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File[] fileList = fc.getSelectedFiles();
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                // Skip duplicate files.
                if (selectedFiles.contains(file)) {
                    JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
                } else {
                    selectedFiles.add(file);
                    // The absolute path is shown, while the File itself goes into selectedFiles,
                    // keeping both lists at the same length.
                    fileListModel.addElement(file.getAbsolutePath());
                    // Update export folder textfield every time selecting sequence file. Prefer the last selected folder.
                    exportFolderField.setText(file.getParent());
                }
            }
        }
    }//GEN-LAST:event_onAddFiles

    private void onBrowseExportFolder(ActionEvent evt) {//GEN-FIRST:event_onBrowseExportFolder
        JFileChooser fc = new JFileChooser();
        // Only directories can be picked, and the all-files filter is removed on the next line.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new FolderFileFilter("", "Folder"));

        // A save dialog is used so that a folder can be chosen as the target; cancelling leaves
        // the field unchanged.
        int returnVal = fc.showSaveDialog(PLKBatchDialog.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            exportFolderField.setText(fc.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_onBrowseExportFolder

    /**
     * Resets every list and the folder field, but not the threshold, the prediction type or the
     * loaded matrices.
     */
    private void onClearAll(ActionEvent evt) {//GEN-FIRST:event_onClearAll
        fileList.removeAll();
        resultListModel.removeAllElements();
        fileListModel.removeAllElements();
        exportFolderField.setText("");
        // Replaced rather than cleared, as in onRemoveAllFiles, so a running batch's copy is
        // unaffected.
        selectedFiles = new LinkedList();

    }//GEN-LAST:event_onClearAll

    private void onSubmit(ActionEvent evt) {//GEN-FIRST:event_onSubmit
        try {
            // Disabled before validation so that a second Submit cannot start another batch; each
            // warning path re-enables it, and after a successful start the batch thread does so
            // when it finishes.
            submitButton.setEnabled(false);

            // Files are checked before the export folder, so with both missing only the file
            // warning appears.
            if (selectedFiles.size() == 0) {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
            } else if (exportFolderField.getText().trim().equals("")) {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose a prediction export folder. ", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                // Acquire Threshold  :
                String threshold = "";
                // The chosen label is passed as a plain string to SequencePredictor through the
                // BatchPredictThread constructor, which reads the other settings at that moment
                // too.
                if (highRadio.isSelected()) {
                    threshold = "High";
                } else if (mediumRadio.isSelected()) {
                    threshold = "Medium";
                } else if (lowRadio.isSelected()) {
                    threshold = "Low";
                } else if (allRadio.isSelected()) {
                    threshold = "All";
                }
                // Predict peptides to acquire result.
                new BatchPredictThread(threshold).start();
            }
        } catch (HeadlessException ex) {
            submitButton.setEnabled(true);
        }
    }//GEN-LAST:event_onSubmit

    private void onTypeChanged(ItemEvent evt) {//GEN-FIRST:event_onTypeChanged
        // getSelectedItem returns one of the String items set in initComponents, so equals
        // compares labels.
        if (typeComboBox.getSelectedItem().equals("Both")) {
            predictionType = PredictionType.Both;
        } else if (typeComboBox.getSelectedItem().equals("Phosphorylation")) {
            predictionType = PredictionType.Phosphorylation;
        } else if (typeComboBox.getSelectedItem().equals("Phospho-binding")) {
            predictionType = PredictionType.Phosphobinding;
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Runs the dialog on its own for testing, building it on the event dispatch thread as
        // Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // An unseen JFrame is the owner; because the dialog is modal, setVisible blocks
                // this runnable until the dialog closes.
                PLKBatchDialog dialog = new PLKBatchDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Ends the process when the window is closed, since the hidden owner frame
                        // would otherwise keep the application running.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addFileButton;
    /**
     * Generated component fields; the handlers and BatchPredictThread read them directly, for
     * example exportFolderField, submitButton and the threshold radios.
     */
    private javax.swing.JRadioButton allRadio;
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel consolePanel;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JRadioButton highRadio;
    private javax.swing.JRadioButton lowRadio;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JRadioButton mediumRadio;
    private javax.swing.JButton removeAllButton;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton browseButton;
    private javax.swing.JPanel exportFolderPanel;
    private javax.swing.JList resultList;
    private javax.swing.JLabel exportFolderLabel;
    private javax.swing.JPanel resultPanel;
    private javax.swing.JScrollPane resultScrollPane;
    private javax.swing.JTextField exportFolderField;
    private javax.swing.JPanel fileButtonPanel;
    private javax.swing.JList fileList;
    private javax.swing.JPanel filePanel;
    private javax.swing.JScrollPane fileScrollPane;
    private javax.swing.JButton submitButton;
    private javax.swing.ButtonGroup thresholdGroup;
    private javax.swing.JPanel thresholdPanel;
    private javax.swing.JComboBox typeComboBox;
    // End of variables declaration//GEN-END:variables
}
