/*
 * Event implementing IEvent that carries one Alipay_Blank_Card in its card field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.Alipay_Blank_Card;

public class XiuGaiYinghangkaEvent implements IEvent {
    public Alipay_Blank_Card card;
}
