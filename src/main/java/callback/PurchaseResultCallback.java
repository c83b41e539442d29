package callback;

/** Receiver of a purchase result that PurchaseFlowBase.handlePurchaseResult decoded. */
public interface PurchaseResultCallback {
}
