/*
 * Result of asking for an order: a JZOrder, or a code and cause.
 */
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.order.JZOrder;

public interface CreateOrderIdNotifier {
    void onSuccess(JZOrder jzOrder);

    void onFailed(int errorCode, Throwable cause);
}
