/*
 * BottomSheetBase casts its component to this to inject the sheet.
 */
package app.foodedit;

public interface BottomSheetComponent {

    void injectEditObnoLiaFoodSheet(EditObnoLiaFoodSheet bottomSheetDialogFragment);

}
