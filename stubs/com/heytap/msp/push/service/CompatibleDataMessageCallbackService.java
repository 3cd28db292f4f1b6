// Stand-in for com.heytap.msp.push.service.CompatibleDataMessageCallbackService of OPPO (Heytap) Push SDK:
// the same delivery as DataMessageCallbackService, for the older action com.coloros.mcs.action.RECEIVE_MCS_MESSAGE.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
