package app.sheet2;

/**
 * Injection entry point that takes a FenveVexConfirmFragment instance to populate.
 */
public interface SheetInjector {
  void inject(FenveVexConfirmFragment FenveVexConfirmFragment);
}
