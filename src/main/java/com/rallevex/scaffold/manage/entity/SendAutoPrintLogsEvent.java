/*
 * Event object carrying a type, an order id, an action and an optional request id.
 */
package com.rallevex.scaffold.manage.entity;

public class SendAutoPrintLogsEvent {

    public int type;
    public String orderId;
    public String action;
    public String requestId;

    /**
     * Leaves requestId null; use the four-argument constructor when a request id is known.
     */
    public SendAutoPrintLogsEvent(int type, String orderId, String action) {
        this.type = type;
        this.orderId = orderId;
        this.action = action;
    }

    public SendAutoPrintLogsEvent(int type, String orderId, String action, String requestId) {
        this.type = type;
        this.orderId = orderId;
        this.action = action;
        this.requestId = requestId;
    }

}
