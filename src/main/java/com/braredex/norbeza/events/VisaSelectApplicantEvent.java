/*
 * Event implementing IEvent that carries a list of VisaGetPersonListResult.DataEntity person
 * entries.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.VisaGetPersonListResult;

import java.util.ArrayList;

public class VisaSelectApplicantEvent implements IEvent {
    public ArrayList<VisaGetPersonListResult.DataEntity> personList;
}
