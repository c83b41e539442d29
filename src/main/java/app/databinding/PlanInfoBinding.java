/*
 * Declares the abstract data-binding base for a plan-info layout: public fields hold the plan's
 * name, description, price, period, order, code and active flag, and a concrete subclass supplies
 * a setter for each.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanInfoBinding extends ViewDataBinding {

    // FIELDS




    public String planName;
    public String planDescription;
    public String planPrice;
    public String planPeriod;

    public Integer planOrder;
    public String planCode;

    public Boolean planActive;



    /**
     * The local field count goes straight to ViewDataBinding, which sizes the slots for observed
     * data.
     */
    public PlanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount)
{
    super(_bindingComponent, _root, _localFieldCount);
}



public abstract void setPlanName( String planName);




public abstract void setPlanDescription( String planDescription);




public abstract void setPlanPrice( String planPrice);




public abstract void setPlanOrder( Integer planOrder);




public abstract void setPlanActive( Boolean planActive);




public abstract void setPlanPeriod( String planPeriod);

    public abstract void setPlanCode(String planCode);


}
