package com.braredex.norbeza.model.bean;

import java.io.Serializable;
import java.util.List;

public class JiPiaoInfoEntity implements Serializable {

    public List<JiPiaoSegmentsEntity> fromSegments;
    public String fromFlightTime;
    public int fromFlightDay;
    public List<JiPiaoSegmentsEntity> retSegments;
    public String retFlightTime;
    public int retFlightDay;
}
