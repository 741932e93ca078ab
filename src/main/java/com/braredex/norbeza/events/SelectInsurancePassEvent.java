/*
 * IEvent carrying a list of strings in its public personIdInsurance field.
 */
package com.braredex.norbeza.events;

import java.util.List;

public class SelectInsurancePassEvent implements IEvent {

    public List<String> personIdInsurance;
}
