package ir.norrenix.diet;

/**
 * Ids of the data-binding variables. _all (0) is the id under which a LiveData or Observable
 * reports any change; onFieldChange compares with it.
 *
 * The binding classes write most ids as numbers (notifyPropertyChanged(113), setVariable cases);
 * those numbers stay as they are. viewModel, shareViewModel and recipe have the ids those
 * bindings write for them. The other variables, used only by binding classes written later, have
 * ids above the highest number written (118), in alphabetical order.
 */
public class BR {
    public static final int _all = 0;

    public static final int recipe = 85;

    public static final int shareViewModel = 92;

    public static final int viewModel = 113;

    public static final int badgeVisible = 119;

    public static final int count = 120;

    public static final int dividerVisible = 121;

    public static final int empty = 122;

    public static final int error = 123;

    public static final int iconVisible = 124;

    public static final int loading = 125;

    public static final int maxProgress = 126;

    public static final int primaryText = 127;

    public static final int progress = 128;

    public static final int progressColor = 129;

    public static final int secondaryColor = 130;

    public static final int secondaryText = 131;

    public static final int subtitle = 132;

    public static final int title = 133;
}
