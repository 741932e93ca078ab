package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

public class ReadMessage extends BaseData {
}
