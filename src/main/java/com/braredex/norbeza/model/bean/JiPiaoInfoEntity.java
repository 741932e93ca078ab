package com.braredex.norbeza.model.bean;

import java.util.List;

public class JiPiaoInfoEntity {

    public List<JiPiaoSegmentsEntity> fromSegments;
    public String fromFlightTime;
    public int fromFlightDay;
    public List<JiPiaoSegmentsEntity> retSegments;
    public String retFlightTime;
    public int retFlightDay;
}
