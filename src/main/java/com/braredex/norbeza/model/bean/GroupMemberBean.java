package com.braredex.norbeza.model.bean;

import java.io.Serializable;

public class GroupMemberBean implements Serializable {
}
