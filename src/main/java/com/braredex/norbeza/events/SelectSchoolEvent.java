/*
 * IEvent carrying one SchoolsResult.DataEntity.ListEntity in its public mSchoolsEntity field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.SchoolsResult;

public class SelectSchoolEvent implements IEvent {
    public SchoolsResult.DataEntity.ListEntity mSchoolsEntity;
}
