/*
 * Injects the activity through its component's DorlaVikInjector once its context becomes
 * available. The flag is set before inject runs, so a repeated callback or a failed inject is
 * never retried.
 */
package app.diet.generate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity;

public  class  DorlaVikInjectionCallback implements OnContextAvailableListener {

    public final BaseDorlaVikActivity activity;

    public DorlaVikInjectionCallback(BaseDorlaVikActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
       if(!activity.injected){
           activity.injected = true ;
           ((DorlaVikInjector) activity.getComponentManager().generatedComponent()).inject((DorlaVikActivity) activity);
       }
    }
}
