package ir.norrenix.diet.referrer.view;

/** The component injects ReferrerActivity through this entry point. */
public interface ReferrerActivityInjector {
    void injectReferrerActivity(ReferrerActivity activity);
}
