/*
 * Callbacks for receiving entered text as a String, or a clear action.
 */
package app.dialog;

public interface TextEntryListener {
    void onTextEntered(String text);

    void onCleared();
}
