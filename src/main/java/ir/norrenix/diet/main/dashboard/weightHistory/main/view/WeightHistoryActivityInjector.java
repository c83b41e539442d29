package ir.norrenix.diet.main.dashboard.weightHistory.main.view;

/** The component injects WeightHistoryActivity through this entry point. */
public interface WeightHistoryActivityInjector {
    void injectWeightHistoryActivity(WeightHistoryActivity activity);
}
