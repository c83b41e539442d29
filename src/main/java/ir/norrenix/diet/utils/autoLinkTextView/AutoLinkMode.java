package ir.norrenix.diet.utils.autoLinkTextView;

/**
 * The kinds of link AutoLinkTextView finds in its text.
 */
public enum AutoLinkMode {
    /** A word starting with '#'. */
    MODE_HASHTAG,
    /** A user name starting with '@'. */
    MODE_MENTION
}
