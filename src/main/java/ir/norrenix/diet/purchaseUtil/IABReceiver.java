/*
 * Relays each received broadcast to every registered IntentHandler as a new Intent with ".iab"
 * appended to the action, carrying over all extras. For example, action "x.y" becomes "x.y.iab".
 */
package ir.norrenix.diet.purchaseUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.purchase.iab.IntentHandler;

import java.util.ArrayList;
import java.util.List;

public class IABReceiver extends BroadcastReceiver {
    public static List<IntentHandler> listeners = new ArrayList<>();
    public static final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent forward = new Intent();
        forward.setAction(intent.getAction() + ".iab");

        Bundle extras = intent.getExtras();
        if (extras != null)
            forward.putExtras(extras);

        // Code that adds or removes listeners must hold this same lock; otherwise changing the
        // ArrayList during this loop can throw ConcurrentModificationException.
        synchronized (lock) {
            for (IntentHandler h : listeners) h.handleIntent(forward);
        }
    }
}
