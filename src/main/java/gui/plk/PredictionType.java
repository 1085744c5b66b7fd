package gui.plk;

/**
 * Which kind of PLK site to predict: phosphorylation sites (cluster A), Polo-box phospho-binding
 * sites (cluster B) or both.
 */
public enum PredictionType {
    Both, Phosphorylation, Phosphobinding
}
