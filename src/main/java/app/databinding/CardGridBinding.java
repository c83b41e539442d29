/*
 * Gives typed access to the views of a card-style layout. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then keeps a subset of the views
 * it receives in public final fields. The four LinearLayout arguments other than rootLayout and
 * the seven numbered text views are only passed through the parameter list. No variables, setters
 * or binding logic are declared, so values reach these views only through code that holds the
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {

    
    public final LinearLayout rootLayout;
public final TextView titleText;
public final TextView subtitleText;

public final View dividerOne;
public final View dividerTwo;
public final View dividerThree;
public final View dividerFour;
public final View dividerFive;
public final View dividerSix;
public final TextView valueText;
public final CardView cardContainer;

public final View spacerA;
public final View spacerB;
public final View spacerC;
public final View spacerD;
public final View spacerE;
public final View spacerF;
public final View spacerG;
public final View spacerH;
public final View spacerI;
public final View spacerJ;
public final View spacerK;
public final View spacerL;
public final View spacerM;
public final View spacerN;
public final View spacerO;

    /**
     * Arguments are matched by position, not by name. Many share the type View or TextView, so
     * passing them in a different order still compiles but points a field at the wrong view.
     */
    public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount

            , LinearLayout linearLayout
            , LinearLayout rootLayout
            , LinearLayout linearLayout1
            , LinearLayout linearLayout2
            , LinearLayout linearLayout3
            , TextView titleText
            , TextView subtitleText
            , TextView textView1
            , View dividerOne
            , View dividerTwo
            , View dividerThree
            , TextView textView2
            , View dividerFour
            , View dividerFive
            , View dividerSix
            , TextView valueText
            , CardView cardContainer
            , TextView textView3
            , View spacerA
            , View spacerB
            , View spacerC
            , TextView textView4
            , View spacerD
            , View spacerE
            , View spacerF
            , TextView textView5
            , View spacerG
            , View spacerH
            , View spacerI
            , TextView textView6
            , View spacerJ
            , View spacerK
            , View spacerL
            , TextView textView7
            , View spacerM
            , View spacerN
            , View spacerO) {
        // The super call must come first; the local field count tells ViewDataBinding how many
        // observable fields a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);


        // Each stored view keeps the same name as its parameter.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.valueText = valueText;
        this.cardContainer = cardContainer;
        
        // Fifteen spacer views, spacerA through spacerO, are kept in parameter order.
        this.spacerA = spacerA;
        this.spacerB = spacerB;
        this.spacerC = spacerC;
        this.spacerD = spacerD;
        this.spacerE = spacerE;
        this.spacerF = spacerF;
        this.spacerG = spacerG;
        this.spacerH = spacerH;
        this.spacerI = spacerI;
        this.spacerJ = spacerJ;
        this.spacerK = spacerK;
        this.spacerL = spacerL;
        this.spacerM = spacerM;
        this.spacerN = spacerN;
        this.spacerO = spacerO;
    }

}
