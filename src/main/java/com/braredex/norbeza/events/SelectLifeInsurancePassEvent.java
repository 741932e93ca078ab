/*
 * IEvent carrying a list of strings in its public personIdLifeInsurance field.
 */
package com.braredex.norbeza.events;

import java.util.List;

public class SelectLifeInsurancePassEvent implements IEvent {

    public List<String> personIdLifeInsurance;
}
