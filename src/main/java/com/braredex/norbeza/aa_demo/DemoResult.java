/*
 * Adds nothing to BaseData, giving its fields a separate type name.
 */
package com.braredex.norbeza.aa_demo;

import com.braredex.norbeza.model.BaseData;

public class DemoResult  extends BaseData {
}
