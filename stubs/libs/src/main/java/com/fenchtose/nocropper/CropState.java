// Stand-in for nocropper (com.fenchtose.nocropper, served by no reachable registry): what an asynchronous crop
// request did.
package com.fenchtose.nocropper;

public enum CropState {
    STARTED,
    FAILURE_GESTURE_IN_PROCESS
}
